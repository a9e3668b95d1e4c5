/*
 * Inserts five entries with mixed-case contents, searches for "coffee" and checks which rows are
 * listed and the income, expense and total figures. It then searches for a word that matches
 * nothing and checks that the list is empty and every total reads "0". The database is reset
 * before and after the test.
 */
package com.apps.moneymanagement.Activities;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
    }

    @Test
    public void aWordFindsTheEntriesWhoseContentsHoldItWithTheirTotals() {
        MainActivity main = Screens.startMain();
        long now = System.currentTimeMillis();
        // Only three contents hold "coffee" in any letter case. The empty contents and "bus
        // ticket" must not match.
        Screens.insert(main, 2, now, 5, "Cash", "Food", "");
        Screens.insert(main, 1, now, 100, "Cash", "Salary", "Coffee beans sold");
        Screens.insert(main, 2, now, 30, "Cash", "Food", "coffee shop");
        Screens.insert(main, 2, now, 20, "Cash", "Transportation", "bus ticket");
        Screens.insert(main, 3, now, 50, "Cash", "Card", "card for COFFEE");
        shadowOf(main).clickMenuItem(R.id.app_bar_search);
        SearchActivity search = Screens.next(main, SearchActivity.class);

        ((SearchView) search.findViewById(R.id.search)).setQuery("coffee", false);
        Screens.settle();
        List<String> found = Ui.texts(search, R.id.search_list, R.id.contents);
        // Sorting uses natural String order, so uppercase comes first: "Coffee beans sold" comes
        // before "card for COFFEE", which comes before "coffee shop".
        found.sort(null);
        assertEquals(asList("Coffee beans sold", "card for COFFEE", "coffee shop"), found);
        assertEquals(asList("100", "30", "50"), totals(search));
        for (View row : Ui.rows(search, R.id.search_list)) {
            assertEquals(View.VISIBLE, row.findViewById(R.id.contents).getVisibility());
        }
        // Ui.row matches by prefix, so "card" finds the "card for COFFEE" row, whose subcategory
        // text must be empty.
        assertEquals("", ((TextView) Ui.row(search, R.id.search_list, R.id.contents, "card").findViewById(R.id.ie_subcategory)).getText().toString());

        ((SearchView) search.findViewById(R.id.search)).setQuery("zebra", false);
        Screens.settle();
        assertEquals(emptyList(), Ui.texts(search, R.id.search_list, R.id.contents));
        // An empty result still updates all three totals to "0".
        assertEquals(asList("0", "0", "0"), totals(search));
    }

    /**
     * Returns the income, expense and total texts in that order.
     */
    private static List<String> totals(SearchActivity search) {
        return asList(((TextView) search.findViewById(R.id.income_value)).getText().toString(),
                ((TextView) search.findViewById(R.id.expense_value)).getText().toString(),
                ((TextView) search.findViewById(R.id.total_value)).getText().toString());
    }
}
