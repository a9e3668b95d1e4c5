/*
 * A Robolectric test walks from the settings section to the repeat list and into the entry editor
 * to save a daily income repeat dated three days back. It then checks the entries that repeat
 * stored, the income rows of the repeat list, and that deleting each row hides the list and
 * empties the repeat table. Three helpers support it: incomeForm finds the editor's income tab,
 * choose walks the category pickers and hands their result back, and deleteFirst opens, rebuilds
 * and deletes the first row.
 */
package com.apps.moneymanagement.Activities;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.Fragments.DetailsManagementIncomeFragment;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.RepeatViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepeatActivityTest {

    /**
     * Resetting both before and after each test keeps rows from leaking into the next test in
     * either direction.
     */
    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
    }

    @Test
    public void dailyRepeatThreeDaysBackCreatesItsOverdueEntriesIsListedAndDeleted() {
        MainActivity main = Ui.section(R.id.nav_settings);
        // This repeat goes in through the view model with a next timestamp of Long.MAX_VALUE, so
        // it never comes due and creates no entries. It only adds the "Bonus" row to the list, and
        // type 1 puts it under the income list, as the layout checks further down show.
        Repeat plain = new Repeat();
        plain.setType(1);
        plain.setTimestamp(String.valueOf(System.currentTimeMillis()));
        plain.setNextTimestamp(String.valueOf(Long.MAX_VALUE));
        plain.setIEcategoryName("Bonus");
        new RepeatViewModel(main.getApplication()).insert(plain);
        Screens.click(main, R.id.options_repeat);
        RepeatActivity repeats = Screens.next(main, RepeatActivity.class);
        Screens.click(repeats, R.id.fab);
        // Clicks the item at index 1 of the dialog opened by the fab, and the editor then reports
        // "Every day".
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        // Settling lets the started editor come up before Screens.next reads it.
        Screens.settle();
        DetailsManagementActivity editor = Screens.next(repeats, DetailsManagementActivity.class);
        View form = incomeForm(editor);
        assertEquals("Every day", ((TextView) form.findViewById(R.id.repeat_tv)).getText().toString());

        // Three days back makes the repeat due on that day and on each following day. With today
        // as day 100 of the year, the expected entries fall on days 97, 98, 99 and 100.
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DATE, -3);
        Ui.click(form.findViewById(R.id.datepicker));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(back.get(Calendar.YEAR), back.get(Calendar.MONTH), back.get(Calendar.DAY_OF_MONTH));
        Ui.click(date.getButton(BUTTON_POSITIVE));
        Ui.click(form.findViewById(R.id.account));
        choose(editor, CategoryManagementActivity.class, "Cash");
        Ui.click(form.findViewById(R.id.category));
        choose(editor, CategoryManagementActivity.class, "Salary");
        ((EditText) form.findViewById(R.id.amount)).setText("25");
        ((EditText) form.findViewById(R.id.contents)).setText("gym");
        Ui.click(form.findViewById(R.id.save_button));
        // The editor finishing is the sign that the save was accepted.
        assertTrue(editor.isFinishing());

        // Entries are compared by day of year and both lists are sorted, so the order from getAll
        // does not matter. Each stored entry must also carry the "gym" contents.
        List<Integer> days = new ArrayList<>(), expected = new ArrayList<>();
        for (Details details : Ui.value(new DetailsViewModel(main.getApplication()).getAll())) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(Long.parseLong(details.getTimestamp()));
            days.add(day.get(Calendar.DAY_OF_YEAR));
            assertEquals("gym", details.getContents());
        }
        // Adds the back date and then moves it forward one day, four times, so today is the last
        // expected value.
        for (int i = 0; i < 4; i++, back.add(Calendar.DATE, 1)) expected.add(back.get(Calendar.DAY_OF_YEAR));
        days.sort(null);
        expected.sort(null);
        assertEquals(expected, days);
        assertEquals(View.VISIBLE, repeats.findViewById(R.id.repeat_income_layout).getVisibility());
        assertEquals(View.GONE, repeats.findViewById(R.id.repeat_expense_layout).getVisibility());
        // Both repeats are listed in this order by category name: the one inserted directly
        // ("Bonus") and the one just saved ("Salary").
        assertEquals(asList("Bonus", "Salary"), Ui.texts(repeats, R.id.repeat_income_list, R.id.ie_category));

        // After the first delete one row remains, and its contents view is still shown.
        deleteFirst(repeats);
        assertEquals(View.VISIBLE, Ui.rows(repeats, R.id.repeat_income_list).get(0).findViewById(R.id.contents).getVisibility());
        // Deleting the last row hides the whole income section and leaves no repeat stored.
        deleteFirst(repeats);
        assertEquals(View.GONE, repeats.findViewById(R.id.repeat_income_layout).getVisibility());
        assertTrue(Ui.value(new RepeatViewModel(main.getApplication()).getAll()).isEmpty());
    }

    /** Opens the first income repeat, turns the screen (the editor is made again) and deletes it. */
    private static void deleteFirst(RepeatActivity repeats) {
        Ui.click(Ui.rows(repeats, R.id.repeat_income_list).get(0));
        // Rebuilds the editor from the intent that the row tap started, runs it through setup,
        // then recreate, so the delete runs on the rebuilt instance.
        DetailsManagementActivity editor = Robolectric.buildActivity(DetailsManagementActivity.class,
                shadowOf(repeats).getNextStartedActivity()).setup().recreate().get();
        // Settling lets the rebuilt editor finish loading the repeat before its delete button is
        // pressed.
        Screens.settle();
        Ui.click(incomeForm(editor).findViewById(R.id.delete_button));
    }

    /**
     * Returns the root view of the fragment whose class is exactly the income fragment, so a
     * subclass would not match. It throws AssertionError when no such fragment is attached.
     */
    private static View incomeForm(DetailsManagementActivity editor) {
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == DetailsManagementIncomeFragment.class) return fragment.getView();
        }
        throw new AssertionError("no income tab");
    }

    /** Picks the row in the picker the caller started, going on into its subcategories, and hands the result back. */
    private static void choose(Activity from, Class<? extends Activity> type, String row) {
        // peekNextStartedActivity reads the started intent without removing it from the queue. The
        // intent is kept so it can be matched to the result at the end.
        Intent request = shadowOf(from).peekNextStartedActivity();
        Activity picker = Screens.next(from, type);
        Ui.click(Ui.row(picker, R.id.category_list, R.id.category_text, row));
        // A picker still open after the tap means the row leads to subcategories. The recursive
        // call picks the same text there and delivers that result to this picker before this
        // picker's own result is read.
        if (!picker.isFinishing()) choose(picker, SubCategoryManagementActivity.class, row);
        // Passes the picker's result code and intent back to the caller as the answer to its
        // original request.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle();
    }
}
