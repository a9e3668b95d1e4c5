/*
 * Robolectric tests of the stats section, on a 1000dp tall screen so the recycler lists bind more
 * of their rows. Entries are stored through Screens.insert with type 1 for income, 2 for expense
 * and 3 for transfer, and the stats tab is then opened. Each page is checked through its list
 * rows, flattened by texts into "|percent|name|amount" strings, and through its chart values,
 * collected by values. The filter menu, the date range picker and the month arrows change the
 * shown period. The static filter state of IncomeStatsFragment is reset around each test because
 * it outlives one test.
 */
package com.apps.moneymanagement.Stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Activities.StatDetailsActivity;
import com.apps.moneymanagement.Fragments.ExpenseStatsFragment;
import com.apps.moneymanagement.Fragments.IncomeStatsFragment;
import com.apps.moneymanagement.Fragments.TransferStatsFragment;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.apps.moneymanagement.Screens;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StatsTest {

    @Before
    @After
    public void reset() {
        // The income page's filter and its periodic start and end times are static, so they are
        // set back to monthly with no range before and after each test.
        Screens.resetDatabase();
        IncomeStatsFragment.defaultFilter = "Monthly";
        IncomeStatsFragment.startTimePeriodically = IncomeStatsFragment.endTimePeriodically = "";
    }

    /** Noon of a day this month that no week starting now reaches. */
    static long farDay() {
        // Picks the 28th when today is the 20th or earlier, else the 10th, so the day is at least
        // eight days from today: e.g. on the 5th it is the 28th, 23 days ahead, and on the 25th it
        // is the 10th, 15 days back. Noon keeps it well away from the day's edges.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) <= 20 ? 28 : 10);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    /**
     * Searches the activity's fragments and one level of their child fragments, and returns the
     * view of the first fragment of the given type.
     */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) return page.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts under a view, each after a "|". */
    public static String texts(View v) {
        // Empty text views add nothing; invisible views are not skipped, unlike find in the
        // settings tests.
        if (v instanceof TextView) return ((TextView) v).length() > 0 ? "|" + ((TextView) v).getText() : "";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    static String rows(View page) {
        return texts(page.findViewById(R.id.income_stats_transfer_daily_recyclerView));
    }

    /**
     * Maps each entry's label, for pie charts, or its x value as text, to its y value; the TreeMap
     * sorts keys, so toString is stable, e.g. "{Salary=150.0, Tip=50.0}". A later entry with the
     * same key replaces an earlier one.
     */
    static TreeMap<String, Float> values(Chart<?> chart) {
        TreeMap<String, Float> out = new TreeMap<>();
        for (IDataSet<? extends Entry> set : ((ChartData<?>) chart.getData()).getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                out.put(e instanceof PieEntry ? ((PieEntry) e).getLabel() : String.valueOf(e.getX()), e.getY());
            }
        }
        return out;
    }

    /**
     * Stores two income and two expense entries, one of each today and one on farDay: income
     * totals 150 + 50 = 200 and expense 30 + 90 = 120.
     */
    static MainActivity openStats() {
        MainActivity main = Screens.startMain();
        Screens.insert(main, 1, farDay(), 150, "Cash", "Salary", "pay");
        Screens.insert(main, 1, System.currentTimeMillis(), 50, "Cash", "Tip", "tip");
        Screens.insert(main, 2, farDay(), 30, "Cash", "Food", "lunch");
        Screens.insert(main, 2, System.currentTimeMillis(), 90, "Cash", "Rent", "rent");
        return main;
    }

    @Test
    public void incomeAndExpenseTabsListCategoriesAndFilterSwitchesRange() throws Exception {
        MainActivity main = openStats();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(farDay());
        // Moves the gift to January, or to February when this is January, of the same year, so the
        // monthly filter leaves it out but the yearly one includes it.
        other.set(Calendar.MONTH, other.get(Calendar.MONTH) == 0 ? 1 : 0);
        long gift = other.getTimeInMillis();
        Screens.insert(main, 1, gift, 20, "Cash", "Gift", "gift");
        Screens.click(main, R.id.nav_stats);

        View income = page(main, IncomeStatsFragment.class);
        String monthly = rows(income);
        // Salary is 150 of 200 income, or 75.0 percent, and Tip is 50, or 25.0 percent.
        assertTrue(monthly, monthly.contains("|75.0%|Salary|$ 150.0") && monthly.contains("|25.0%|Tip|$ 50.0") && !monthly.contains("Gift"));
        assertEquals("{Salary=150.0, Tip=50.0}", values(income.<PieChart>findViewById(R.id.piechart)).toString());
        TabLayout tabs = main.findViewById(R.id.details_management_tab);
        assertEquals("Income  $200", tabs.getTabAt(0).getText());
        assertEquals("Expense  $120", tabs.getTabAt(1).getText());

        View expense = page(main, ExpenseStatsFragment.class);
        assertTrue(rows(expense).contains("|75.0%|Rent|$ 90.0"));
        assertEquals("{Food=30.0, Rent=90.0}", values(expense.<PieChart>findViewById(R.id.piechart)).toString());

        // The weekly filter keeps only today's entry, because farDay is more than a week away.
        shadowOf(main).clickMenuItem(R.id.weekly);
        Screens.settle();
        assertEquals("|100.0%|Tip|$ 50.0", rows(income));
        shadowOf(main).clickMenuItem(R.id.yearly);
        Screens.settle();
        assertTrue(rows(income).contains("Gift") && rows(income).contains("Salary"));

        shadowOf(main).clickMenuItem(R.id.periodically);
        Screens.settle();
        income.findViewById(R.id.date_navigation_text).performClick();
        Screens.settle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) FragmentManager.findFragment(income).getParentFragmentManager().findFragmentByTag("DATE_PICKER");
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        // Removes the part of the gift's time after the start of its UTC day, which gives the day
        // in the form the date picker's selection uses; that single day is set as the range
        // through the picker's dateSelector field and confirmed.
        long giftDay = gift - Math.floorMod(gift, 86400000L);
        ((DateSelector<Pair<Long, Long>>) selector.get(picker)).setSelection(new Pair<>(giftDay, giftDay));
        picker.getDialog().findViewById(R.id.confirm_button).performClick();
        Screens.settle();
        assertEquals("|100.0%|Gift|$ 20.0", rows(income));
    }

    @Test
    public void categoryRowOpensItsEntriesAndLine() {
        MainActivity main = openStats();
        Screens.click(main, R.id.nav_stats);
        ViewGroup list = page(main, IncomeStatsFragment.class).findViewById(R.id.income_stats_transfer_daily_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Taps the row whose texts contain Salary; its details screen must list "pay" but not
            // "tip" and chart at most 150.
            if (texts(list.getChildAt(i)).contains("Salary")) list.getChildAt(i).performClick();
        }
        StatDetailsActivity details = Screens.next(main, StatDetailsActivity.class);
        assertEquals("Salary", details.getSupportActionBar().getTitle());
        String entries = texts(details.findViewById(R.id.income_stats_transfer_daily_recyclerView));
        assertTrue(entries, entries.contains("pay") && !entries.contains("tip"));
        assertEquals(150f, java.util.Collections.max(values(details.<Chart<?>>findViewById(R.id.barChart)).values()), 0);
    }

    @Test
    public void transferTabGroupsByFromTo() {
        MainActivity main = Screens.startMain();
        // Transfers are grouped by source and target: Cash to Bank gives 30 + 10 = 40 of 100 in
        // total, 40.0 percent, and Bank to Card gives 60, 60.0 percent.
        Screens.insert(main, 3, farDay(), 30, "Cash", "Bank", "move");
        Screens.insert(main, 3, farDay(), 10, "Cash", "Bank", "move");
        Screens.insert(main, 3, farDay(), 60, "Bank", "Card", "pay off");
        Screens.click(main, R.id.nav_stats);
        // The tab layout's first child holds the tab views, so its third child is the transfer
        // tab; clicking it selects that page.
        TabLayout tabs = main.findViewById(R.id.details_management_tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        Screens.settle();
        View page = page(main, TransferStatsFragment.class);
        String rows = rows(page);
        assertTrue(rows, rows.contains("|40.0%|Cash->Bank|$ 40.0") && rows.contains("|60.0%|Bank->Card|$ 60.0"));
        assertEquals("{Bank->Card=60.0, Cash->Bank=40.0}", values(page.findViewById(R.id.piechart)).toString());
    }

    /** Shows the given day of 2025, taps the page's arrow and returns the month that it shows. */
    static String step(MainActivity main, View page, int month, int day, int arrow) {
        // The shown period comes from the shared view model's timestamp, so setting it to noon on
        // the given day moves every stats page; the returned label is read after the arrow tap
        // settles.
        new ViewModelProvider(main).get(SharedViewModel.class).setCurrentTimestamp(new GregorianCalendar(2025, month, day, 12, 0).getTimeInMillis());
        Screens.settle();
        page.findViewById(arrow).performClick();
        Screens.settle();
        return ((TextView) page.findViewById(R.id.date_navigation_text)).getText().toString();
    }

    @Test
    public void monthArrowsOnTheLastDaysOfAMonthMoveOneMonth() {
        MainActivity main = Screens.startMain();
        Screens.insert(main, 1, new GregorianCalendar(2025, Calendar.MARCH, 10, 12, 0).getTimeInMillis(), 150, "Cash", "Salary", "pay");
        Screens.click(main, R.id.nav_stats);
        // From 31 March the left arrow must reach February, not land back in March through a day
        // 31 that February lacks; the same holds for 31 January with the right arrow.
        assertEquals("Feb 2025", step(main, page(main, IncomeStatsFragment.class), Calendar.MARCH, 31, R.id.date_navigation_left));
        assertEquals("Feb 2025", step(main, page(main, ExpenseStatsFragment.class), Calendar.JANUARY, 31, R.id.date_navigation_right));
        TabLayout tabs = main.findViewById(R.id.details_management_tab);
        // The transfer page is selected before its arrow is used.
        tabs.getTabAt(2).select();
        Screens.settle();
        assertEquals("Feb 2025", step(main, page(main, TransferStatsFragment.class), Calendar.MARCH, 31, R.id.date_navigation_left));
        tabs.getTabAt(0).select();
        // Back on the income page with 31 March shown, the first row is the March salary; its
        // details screen must also step back to February.
        new ViewModelProvider(main).get(SharedViewModel.class).setCurrentTimestamp(new GregorianCalendar(2025, Calendar.MARCH, 31, 12, 0).getTimeInMillis());
        Screens.settle();
        ((ViewGroup) page(main, IncomeStatsFragment.class).findViewById(R.id.income_stats_transfer_daily_recyclerView)).getChildAt(0).performClick();
        StatDetailsActivity details = Screens.next(main, StatDetailsActivity.class);
        Screens.click(details, R.id.date_navigation_left);
        assertEquals("Feb 2025", ((TextView) details.findViewById(R.id.date_navigation_text)).getText().toString());
    }

    @Test
    public void leavingTheSectionLeavesNoPageBehindAndItsPagesComeBack() {
        MainActivity main = openStats();
        Screens.click(main, R.id.nav_stats);
        Screens.click(main, R.id.nav_settings);
        // Leaving the stats section must leave only the settings page in the fragment manager, and
        // coming back must show the stats rows again.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        Screens.click(main, R.id.nav_stats);
        String shown = texts(main.findViewById(R.id.stats_fragment_viewpager));
        assertTrue(shown, shown.contains("|75.0%|Salary|$ 150.0"));
    }
}
