/*
 * Drives the bookmark flow end to end from the main screen. Three entries are inserted, and each
 * is opened in the editor and bookmarked. The bookmark screen is then checked for order,
 * reordering and deletion, and reopened to see that those changes were kept. Finally its last
 * remaining row opens the editor with the saved expense filled in.
 */
package com.apps.moneymanagement.Activities;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apps.moneymanagement.Fragments.DetailsManagementExpenseFragment;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    /**
     * JUnit runs this one method both before and after every test in the class.
     */
    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
    }

    @Test
    public void savedEntriesBecomeBookmarksThatReorderDeleteAndOpenTheEditorFilled() {
        MainActivity main = Screens.startMain();
        // All three entries fall on day 10 of the current month at noon, spaced 60000 and 120000
        // ms apart, so their times run lunch, tips, bus.
        Calendar tenth = Calendar.getInstance();
        tenth.set(Calendar.DAY_OF_MONTH, 10);
        tenth.set(Calendar.HOUR_OF_DAY, 12);
        Screens.insert(main, 2, tenth.getTimeInMillis(), 12.5, "Cash", "Food", "lunch");
        Screens.insert(main, 1, tenth.getTimeInMillis() + 60000, 40, "Cash", "Salary", "tips");
        Screens.insert(main, 2, tenth.getTimeInMillis() + 120000, 3, "Cash", "Transportation", "bus");
        for (String contents : asList("lunch", "tips", "bus")) {
            Ui.clickRowWith(main, contents);
            DetailsManagementActivity editor = Screens.next(main, DetailsManagementActivity.class);
            shadowOf(editor).clickMenuItem(R.id.app_bar_bookmark);
            Screens.settle();
            Ui.answer(null, BUTTON_POSITIVE);
            // Each confirmed bookmark must close the editor before the next row is clicked on the
            // main screen.
            assertTrue(editor.isFinishing());
        }

        shadowOf(main).clickMenuItem(R.id.app_bar_bookmark);
        BookmarksActivity bookmarks = Screens.next(main, BookmarksActivity.class);
        // Bookmarks are listed in the order they were made.
        assertEquals(asList("lunch", "tips", "bus"), Ui.texts(bookmarks, R.id.bookmark_list, R.id.contents));
        // The later expectation of bus, lunch matches lunch, tips, bus with its first row moved to
        // index 2 (tips, bus, lunch) and tips then deleted.
        Ui.drag(bookmarks, R.id.bookmark_list, R.id.drag, 0, 2);
        Ui.click(Ui.row(bookmarks, R.id.bookmark_list, R.id.contents, "tips").findViewById(R.id.delete));
        Ui.answer(null, BUTTON_POSITIVE);
        assertEquals(asList("bus", "lunch"), Ui.texts(bookmarks, R.id.bookmark_list, R.id.contents));
        shadowOf(bookmarks).clickMenuItem(android.R.id.home);
        Screens.settle();

        // Reopening the screen after leaving with the home item checks that the reordered list was
        // stored, not only shown.
        shadowOf(main).clickMenuItem(R.id.app_bar_bookmark);
        bookmarks = Screens.next(main, BookmarksActivity.class);
        assertEquals(asList("bus", "lunch"), Ui.texts(bookmarks, R.id.bookmark_list, R.id.contents));
        Ui.click(Ui.row(bookmarks, R.id.bookmark_list, R.id.contents, "bus").findViewById(R.id.delete));
        Ui.answer(null, BUTTON_POSITIVE);
        assertEquals(singletonList("lunch"), Ui.texts(bookmarks, R.id.bookmark_list, R.id.contents));

        Ui.click(Ui.rows(bookmarks, R.id.bookmark_list).get(0));
        DetailsManagementActivity editor = Screens.next(bookmarks, DetailsManagementActivity.class);
        // lunch was inserted with type 2, and opening its bookmark must put the editor's pager on
        // page 1.
        assertEquals(1, ((ViewPager) editor.findViewById(R.id.details_management_viewpager)).getCurrentItem());
        // The loop returns as soon as the expense fragment shows the bookmarked contents and
        // amount; reaching the throw means the editor has no such fragment.
        for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DetailsManagementExpenseFragment) {
                assertEquals("lunch", ((EditText) fragment.getView().findViewById(R.id.contents)).getText().toString());
                assertEquals("12.5", ((EditText) fragment.getView().findViewById(R.id.amount)).getText().toString());
                return;
            }
        }
        throw new AssertionError("no expense tab");
    }
}
