/*
 * Drives the accounts tab end to end under Robolectric. Each test writes Details rows through
 * DetailsViewModel and opens the accounts list from MainActivity. It then follows clicks into
 * AccountDetailsActivity and AccountStatsActivity and checks the text and chart values they show.
 * The database is reset around every test, so entries never carry over. step sets a screen's
 * SharedViewModel time to a fixed 2025 date, so the month arrows can be checked on chosen
 * end-of-month days.
 */
package com.apps.moneymanagement.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.apps.moneymanagement.Stats.StatsTest.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.moneymanagement.Activities.AccountDetailsActivity;
import com.apps.moneymanagement.Activities.AccountStatsActivity;
import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AccountsTest {

    /**
     * Both annotations on one method make the reset run before and after every test.
     */
    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
    }

    static void entry(Activity a, int monthsBack, int type, double amount, long account, String name, String contents) {
        Calendar c = Calendar.getInstance();
        // Setting day 10 at noon before going back months means the day never needs clamping to a
        // shorter month, and the time stays far from midnight.
        c.set(Calendar.DAY_OF_MONTH, 10);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.add(Calendar.MONTH, -monthsBack);
        Details d = new Details();
        // In the assertions below type 1 counts as income and 2 as expense. Every entry goes under
        // category 1, "Accounts", with account as the subcategory id.
        d.setType(type);
        d.setTimestamp(String.valueOf(c.getTimeInMillis()));
        d.setAmount(amount);
        d.setAccountCategoryId(1);
        d.setAccountCategoryName("Accounts");
        d.setAccountSubCategoryId(account);
        d.setAccountSubCategoryName(name);
        d.setIEcategoryName("Misc");
        d.setIEsubCategoryName("Misc");
        d.setContents(contents);
        new DetailsViewModel(a.getApplication()).insert(d);
        Screens.settle();
    }

    static List<List<Float>> values(Activity a, int chart) {
        List<List<Float>> out = new ArrayList<>();
        // Each data set becomes one list of its y values in entry order, so the charts can be
        // compared as strings such as "[0.0, 5.0, 25.0]".
        for (Object o : ((ChartData<?>) ((Chart<?>) a.findViewById(chart)).getData()).getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            List<Float> ys = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) ys.add(set.getEntryForIndex(i).getY());
            out.add(ys);
        }
        return out;
    }

    @Test
    public void accountsShowBalancesOpenEntriesByMonthAndStats() {
        MainActivity main = Screens.startMain();
        entry(main, 0, 1, 100, 1, "Wallet", "wage");
        entry(main, 0, 2, 30, 1, "Wallet", "snack");
        entry(main, 1, 1, 5, 1, "Wallet", "old");
        entry(main, 0, 2, 50, 2, "Card", "shoes");
        Screens.click(main, R.id.nav_accounts);

        ViewGroup list = main.findViewById(R.id.account_management_recyclerView);
        // Wallet: 100 + 5 income − 30 expense = 75. Card: 50 of expense, shown as 50. The group
        // shows 75 − 50 = 25.
        assertEquals("|Accounts|$ 25|Wallet|$ 75|Card|$ 50", texts(list));
        // Assets is Wallet's positive 75 and liabilities is Card's 50, giving a total of 75 − 50 =
        // 25.
        assertEquals("|Assets|75|Liabilities|50|Total|25", texts(main.findViewById(R.id.income_expense_total_layout)));

        ViewGroup accounts = list.getChildAt(0).findViewById(R.id.account_management_child_recyclerView);
        accounts.getChildAt(0).performClick();
        // Tapping the first account row, Wallet, opens its details screen.
        AccountDetailsActivity details = Screens.next(main, AccountDetailsActivity.class);
        assertEquals("Wallet", details.getSupportActionBar().getTitle());
        String month = texts(details.findViewById(R.id.account_details_recyclerview));
        // The details screen opens on the current month and on the tapped account only, so Card's
        // "shoes" and last month's "old" are absent. Its income of 100 and expense of 30 match.
        assertTrue(month, month.contains("wage") && month.contains("snack") && !month.contains("shoes") && !month.contains("old"));
        assertEquals("$ 100", ((TextView) details.findViewById(R.id.income)).getText());
        assertEquals("$ 30", ((TextView) details.findViewById(R.id.expense)).getText());
        Screens.click(details, R.id.date_navigation_left);
        month = texts(details.findViewById(R.id.account_details_recyclerview));
        // The left arrow moves one month back, where only the 5 income entry "old" lies.
        assertTrue(month, month.contains("old") && !month.contains("wage"));

        // The filter item in MainActivity's menu opens AccountStatsActivity.
        shadowOf(main).clickMenuItem(R.id.app_bar_filter);
        AccountStatsActivity stats = Screens.next(main, AccountStatsActivity.class);
        assertEquals("$25.00", ((TextView) stats.findViewById(R.id.balanceValue)).getText());
        String charts = values(stats, R.id.barChart) + "" + values(stats, R.id.barChartDetails);
        // The monthly series end in the current month. Balance runs 5, then 5 + 100 − 30 − 50 =
        // 25. Income runs 5, then 100. Expense runs 0, then 30 + 50 = 80. Each series starts with
        // an empty month.
        assertTrue(charts, charts.contains("0.0, 5.0, 25.0") && charts.contains("0.0, 5.0, 100.0") && charts.contains("0.0, 0.0, 80.0"));
    }

    /** Shows the given day of 2025 on the screen, taps the arrow and returns the month shown. */
    static String step(ComponentActivity a, int month, int day, int arrow) {
        // ViewModelProvider on the activity returns the same SharedViewModel its screens read, so
        // the arrow steps from this date.
        new ViewModelProvider(a).get(SharedViewModel.class).setCurrentTimestamp(new GregorianCalendar(2025, month, day, 12, 0).getTimeInMillis());
        Screens.click(a, arrow);
        return ((TextView) a.findViewById(R.id.date_navigation_text)).getText().toString();
    }

    @Test
    public void monthArrowsOnTheLastDaysOfAMonthMoveOneMonth() {
        MainActivity main = Screens.startMain();
        entry(main, 0, 1, 100, 1, "Wallet", "wage");
        Screens.click(main, R.id.nav_accounts);
        ViewGroup list = main.findViewById(R.id.account_management_recyclerView);
        list.getChildAt(0).<ViewGroup>findViewById(R.id.account_management_child_recyclerView).getChildAt(0).performClick();
        AccountDetailsActivity details = Screens.next(main, AccountDetailsActivity.class);
        // One month back from 31 March must land in February, and one month on from 31 January
        // must also land in February, not spill past February's end.
        assertEquals("Feb 2025", step(details, Calendar.MARCH, 31, R.id.date_navigation_left));
        assertEquals("Feb 2025", step(details, Calendar.JANUARY, 31, R.id.date_navigation_right));

        shadowOf(main).clickMenuItem(R.id.app_bar_filter);
        AccountStatsActivity stats = Screens.next(main, AccountStatsActivity.class);
        // The stats screen gets the same two edge cases, the second one starting from 30 January.
        assertEquals("Feb 2025", step(stats, Calendar.MARCH, 31, R.id.date_navigation_left));
        assertEquals("Feb 2025", step(stats, Calendar.JANUARY, 30, R.id.date_navigation_right));
    }
}
