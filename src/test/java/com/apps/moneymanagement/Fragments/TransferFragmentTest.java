/*
 * Robolectric tests of the main screen's transfer section, with its daily, weekly, monthly, total
 * and calendar tabs, over entries placed in the current month. The arrows move the month or year,
 * 31 March steps back to February, and the calendar tab is checked after the screen is rebuilt.
 * Rows are read as flattened text of the views each list has attached, and step waits one second
 * after each action. The database is reset before and after each test.
 */
package com.apps.moneymanagement.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.BuildConfig;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * A 3000dp tall screen lets each list attach all its rows as children, which rows() depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TransferFragmentTest {

    private MainActivity main;
    private int day;

    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
    }

    /** Two days of this month in one week: income 100 and expense 30 on the first, expense 40 on the next. */
    private void startWithEntries() {
        main = Screens.startMain();
        // If the 10th is a Saturday the 9th is used instead, so day and day + 1 fall in the same
        // week: a Saturday 10th gives Friday the 9th and Saturday the 10th.
        day = at(10).get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ? 9 : 10;
        Screens.insert(main, 1, at(day).getTimeInMillis(), 100, "Cash", "Salary", "pay");
        // One minute later than the income, so it stays on the same day.
        Screens.insert(main, 2, at(day).getTimeInMillis() + 60000, 30, "Cash", "Food", "lunch");
        Screens.insert(main, 2, at(day + 1).getTimeInMillis(), 40, "Cash", "Food", "dinner");
        step(0);
    }

    /** The calendar tab sets its month 50 ms late: let that pass, as a user would, after each step. */
    private void step(int arrow) {
        // An arrow of 0 only waits.
        if (arrow != 0) Screens.click(main, arrow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
    }

    /**
     * Noon keeps the entries, and the one a minute later, well inside the same day.
     */
    private static Calendar at(int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c;
    }

    private void tab(int index) {
        ((TabLayout) main.findViewById(R.id.transfer_fragment_tab)).getTabAt(index).select();
        Screens.settle();
    }

    private String shown(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String totals() {
        return shown(R.id.income_value) + " " + shown(R.id.expense_value) + " " + shown(R.id.total_value);
    }

    private List<String> rows(int listId) {
        ViewGroup list = main.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i)));
        return rows;
    }

    /**
     * Flattens a view depth first, joining its non-empty TextView texts with single spaces.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (!t.isEmpty()) s.append(s.length() > 0 ? " " : "").append(t);
        }
        return s.toString();
    }

    private static String format(String pattern, Calendar c) {
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    @Test
    public void startShowsTransferOfThisMonthAndEachSectionHasItsTitle() {
        main = Screens.startMain();
        assertEquals("Transfer", main.getSupportActionBar().getTitle());
        // The header shows the current month, formatted with the default locale's month names.
        assertEquals(format("MMM yyyy", Calendar.getInstance()), shown(R.id.date_navigation_text));
        assertEquals("0 0 0", totals());
        TabLayout tabs = main.findViewById(R.id.transfer_fragment_tab);
        String[] words = {"Daily", "Weekly", "Monthly", "Total", "Calendar"};
        for (int i = 0; i < words.length; i++) assertEquals(words[i], tabs.getTabAt(i).getText());
        int[] items = {R.id.nav_stats, R.id.nav_accounts, R.id.nav_settings, R.id.nav_transfer};
        String[] titles = {"Stats", "Accounts", "Settings", "Transfer"};
        // Each bottom-navigation item sets its own title, and the transfer item comes last, back
        // where the test began.
        for (int i = 0; i < items.length; i++) {
            Screens.click(main, items[i]);
            assertEquals(titles[i], main.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void dailyTabListsEachDayWithTotalsAndArrowsMoveTheMonth() {
        startWithEntries();
        String d = String.format("%02d", day), d1 = String.format("%02d", day + 1);
        List<String> rows = rows(R.id.transfer_daily_recyclerView);
        // Days are listed newest first: day + 1 with expense 40, then day with income 100 and
        // expense 30.
        assertEquals(2, rows.size());
        assertEquals(rows.toString(), true, rows.get(0).startsWith(d1) && rows.get(0).contains("$ 0 $ 40") && rows.get(0).contains("dinner"));
        assertEquals(rows.toString(), true, rows.get(1).startsWith(d) && rows.get(1).contains("$ 100 $ 30") && rows.get(1).contains("pay") && rows.get(1).contains("lunch"));
        // The totals are income 100, expense 30 + 40 = 70, and total 100 − 70 = 30.
        assertEquals("100 70 30", totals());

        // The previous month holds no entries. The right arrow brings back the two day rows.
        step(R.id.date_navigation_left);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals(format("MMM yyyy", last), shown(R.id.date_navigation_text));
        assertEquals(0, rows(R.id.transfer_daily_recyclerView).size());
        assertEquals("0 0 0", totals());
        step(R.id.date_navigation_right);
        assertEquals(2, rows(R.id.transfer_daily_recyclerView).size());
    }

    @Test
    public void weeklyTabSumsEachWeek() {
        startWithEntries();
        tab(1);
        List<String> rows = rows(R.id.transfer_weekly_recyclerView);
        int filled = 0;
        // Both days share one week, so exactly one week row holds 100 and 70 and every other row
        // ends in zeros. A month spans at least four week rows.
        for (String row : rows) {
            if (!row.endsWith("$ 0 $ 0")) {
                assertEquals(true, row.endsWith("$ 100 $ 70"));
                filled++;
            }
        }
        assertEquals(rows.toString(), 1, filled);
        assertEquals(true, rows.size() >= 4);
        assertEquals("100 70 30", totals());
    }

    @Test
    public void monthlyTabSumsEachMonthOfTheYearAndArrowsMoveTheYear() {
        startWithEntries();
        tab(2);
        Calendar now = Calendar.getInstance();
        assertEquals(format("yyyy", now), shown(R.id.date_navigation_text));
        List<String> rows = rows(R.id.transfer_monthly_recyclerView);
        assertEquals(12, rows.size());
        // Rows run January to December, so the month index picks the row for this month.
        assertEquals(format("MMM", now) + " $ 100 $ 70", rows.get(now.get(Calendar.MONTH)));
        assertEquals("100 70 30", totals());

        step(R.id.date_navigation_left);
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 1), shown(R.id.date_navigation_text));
        assertEquals(format("MMM", now) + " $ 0 $ 0", rows(R.id.transfer_monthly_recyclerView).get(now.get(Calendar.MONTH)));
    }

    @Test
    public void totalTabSumsExpensesByAccountAgainstLastMonth() {
        startWithEntries();
        Calendar last = at(10);
        last.add(Calendar.MONTH, -1);
        // Last month's expense of 140 against this month's 70 gives the "50%" in the total tab's
        // header.
        Screens.insert(main, 2, last.getTimeInMillis(), 140, "Cash", "Food", "old");
        tab(3);
        View header = (View) main.findViewById(R.id.transfer_total_recyclerView).getParent();
        assertEquals("50%", ((TextView) header.findViewById(R.id.value)).getText().toString());
        assertEquals("[Cash Expenses $ 70]", rows(R.id.transfer_total_recyclerView).toString());
        assertEquals("100 70 30", totals());
    }

    @Test
    public void calendarCellsShowEachDayAndTappingOneOpensItsEntries() {
        startWithEntries();
        tab(4);
        ViewGroup grid = main.findViewById(R.id.calendar_gridview);
        View cell = null;
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            String t = text(grid.getChildAt(i));
            // The first cell that begins with the day's number is kept for the tap. Cells whose
            // text holds a space carry amounts, read as day, income, expense and total, so day + 1
            // shows 0, 40 and −40.
            if (t.startsWith(day + " ") && cell == null) cell = grid.getChildAt(i);
            if (t.contains(" ")) cells.add(t);
        }
        assertEquals("[" + day + " 100 30 70, " + (day + 1) + " 0 40 -40]", cells.toString());

        cell.performClick();
        Screens.settle();
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("singleItemDialog")).getDialog();
        assertEquals(true, dialog.isShowing());
        String shownDay = text(dialog.findViewById(R.id.transfer_daily_item));
        assertEquals(shownDay, true, shownDay.startsWith(day + " ") && shownDay.endsWith("100 30"));
        String entries = text(dialog.findViewById(R.id.transfer_daily_child_recyclerView));
        assertEquals(entries, true, entries.contains("pay") && entries.contains("lunch") && !entries.contains("dinner"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsManagementActivity.class.getName(), add.getComponent().getClassName());
        Calendar added = Calendar.getInstance();
        added.setTimeInMillis(Long.parseLong(add.getStringExtra("goToTimestamp")));
        assertEquals(day, added.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void lastDayOfAMonthStepsBackOneMonthAndComparesWithIt() {
        main = Screens.startMain();
        // Fixed dates in 2025 put an 80 expense in February and a 40 expense in March. From 31
        // March, 40 against 80 gives "50%".
        Screens.insert(main, 2, new GregorianCalendar(2025, Calendar.FEBRUARY, 10, 12, 0).getTimeInMillis(), 80, "Cash", "Food", "feb");
        Screens.insert(main, 2, new GregorianCalendar(2025, Calendar.MARCH, 10, 12, 0).getTimeInMillis(), 40, "Cash", "Food", "mar");
        step(0);
        new ViewModelProvider(main).get(SharedViewModel.class).setCurrentTimestamp(new GregorianCalendar(2025, Calendar.MARCH, 31, 12, 0).getTimeInMillis());
        step(0);
        tab(3);
        View header = (View) main.findViewById(R.id.transfer_total_recyclerView).getParent();
        assertEquals("50%", ((TextView) header.findViewById(R.id.value)).getText().toString());
        // The left arrow from 31 March must land on February 2025, whose last day is 28.
        step(R.id.date_navigation_left);
        assertEquals("Feb 2025", shown(R.id.date_navigation_text));
    }

    @Test
    public void calendarMadeAgainWithTheScreenFollowsTheArrowsAndTheEntries() {
        // Kept as a controller so the same screen can be recreated after the calendar tab is
        // chosen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)).setup();
        main = screen.get();
        step(0);
        tab(4);
        // Recreating replaces the activity, so main is taken again from the controller.
        main = screen.recreate().get();
        Calendar last = at(10);
        last.add(Calendar.MONTH, -1);
        Screens.insert(main, 1, last.getTimeInMillis(), 5, "Cash", "Salary", "old");
        step(R.id.date_navigation_left);
        ViewGroup grid = main.findViewById(R.id.calendar_gridview);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i)).contains(" ")) cells.add(text(grid.getChildAt(i)));
        }
        // Only last month's 10th carries an amount: income 5, expense 0 and total 5.
        assertEquals("[10 5 0 5]", cells.toString());
    }
}
