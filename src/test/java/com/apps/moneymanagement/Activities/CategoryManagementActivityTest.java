/*
 * Checks the category and subcategory management screens against their seeded lists. Blank names
 * must be refused with a toast and new names appended. Renames must reach the stored entries that
 * use the renamed item, and settling again must write nothing more. Deletes and reordering must
 * change the list, and the final order must be what the database holds after leaving the screen. A
 * third test checks that renaming an account updates the account name stored on an income entry.
 */
package com.apps.moneymanagement.Activities;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.ViewModel.CategoryViewModel;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SubCategoryViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryManagementActivityTest {

    /**
     * JUnit runs this one method both before and after every test in the class.
     */
    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
    }

    /**
     * Both management screens use the same list and text ids, so one pair serves the category and
     * subcategory tests.
     */
    private static final int LIST = R.id.category_list, TEXT = R.id.category_text;

    @Test
    public void incomeCategoryIsAddedRenamedWithItsEntriesDeletedAndReordered() {
        MainActivity main = Ui.section(R.id.nav_settings);
        Screens.click(main, R.id.options_category_income);
        CategoryManagementActivity screen = Screens.next(main, CategoryManagementActivity.class);
        List<String> names = new ArrayList<>(Arrays.asList("Allowance", "Salary", "Petty Cash Fund", "Bonus", "Awards", "Dividends", "Investments", "Other"));
        assertEquals(names, Ui.texts(screen, LIST, TEXT));
        // Index 1 of the stored type 1 categories is Salary, matching the second expected name;
        // its id links the test entry to that category.
        long salaryId = storedCategories(screen).get(1).getId();
        long entry = Ui.store(screen, 1, 10, salaryId, 0, "pay");

        Screens.click(screen, R.id.fab);
        // A name made only of spaces counts as empty, so the list afterwards gains only Gifts.
        Ui.answer("  ", BUTTON_POSITIVE);
        assertEquals("The field can not be empty!!!", ShadowToast.getTextOfLatestToast());
        Screens.click(screen, R.id.fab);
        Ui.answer("Gifts", BUTTON_POSITIVE);
        names.add("Gifts");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));

        Ui.click(Ui.row(screen, LIST, TEXT, "Salary").findViewById(R.id.category_edit));
        assertEquals("Salary", Ui.field(ShadowDialog.getLatestDialog()));
        // Renaming twice, Salary to Wages to Pay, checks that a row renamed once can be found and
        // renamed again under its new name.
        Ui.answer("Wages", BUTTON_POSITIVE);
        Ui.click(Ui.row(screen, LIST, TEXT, "Wages").findViewById(R.id.category_edit));
        Ui.answer("Pay", BUTTON_POSITIVE);
        names.set(1, "Pay");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));
        // The stored entry must carry the latest name, and one more settle must cause no further
        // change to the entries.
        assertEquals("Pay", stored(screen, entry).getIEcategoryName());
        assertEquals(0, writesWhileSettling(screen));

        Ui.click(Ui.row(screen, LIST, TEXT, "Gifts").findViewById(R.id.category_delete));
        Ui.answer(null, BUTTON_POSITIVE);
        names.remove("Gifts");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));

        Ui.drag(screen, LIST, R.id.category_drag, 0, 2);
        // This mirrors moving the first row to index 2: Allowance, Pay, Petty Cash Fund becomes
        // Pay, Petty Cash Fund, Allowance. Deleting Pay then leaves Petty Cash Fund first.
        names.add(2, names.remove(0));
        Ui.click(Ui.row(screen, LIST, TEXT, "Pay").findViewById(R.id.category_delete));
        Ui.answer(null, BUTTON_POSITIVE);
        names.remove("Pay");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));
        // After leaving with home and settling, the stored type 1 names must be in exactly the
        // order last shown on screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Screens.settle();
        List<String> stored = new ArrayList<>();
        for (Category category : storedCategories(screen)) stored.add(category.getName());
        assertEquals(names, stored);
    }

    @Test
    public void subcategoryIsAddedRenamedWithItsEntriesDeletedAndReordered() {
        MainActivity main = Ui.section(R.id.nav_settings);
        // With the subcategory switch toggled, the Food row text carries a count of 4 and clicking
        // it opens the subcategory screen.
        Ui.click(main.findViewById(R.id.subcategory_switch));
        Screens.click(main, R.id.options_category_expense);
        CategoryManagementActivity categories = Screens.next(main, CategoryManagementActivity.class);
        Ui.click(Ui.row(categories, LIST, TEXT, "Food (4)"));
        SubCategoryManagementActivity screen = Screens.next(categories, SubCategoryManagementActivity.class);
        List<String> names = new ArrayList<>(Arrays.asList("Lunch", "Dinner", "Eating out", "Beverages"));
        assertEquals(names, Ui.texts(screen, LIST, TEXT));
        // The first subcategory stored for category 9 supplies both the category id and the
        // subcategory id for the test entry.
        SubCategory lunch = Ui.value(new SubCategoryViewModel(screen.getApplication()).getAllSubCategoriesByCategory(9)).get(0);
        long entry = Ui.store(screen, 2, 10, lunch.getCategoryId(), lunch.getId(), "soup");

        Screens.click(screen, R.id.fab);
        Ui.answer("", BUTTON_POSITIVE);
        assertEquals("The field can not be empty!!!", ShadowToast.getTextOfLatestToast());
        Screens.click(screen, R.id.fab);
        Ui.answer("Snacks", BUTTON_POSITIVE);
        names.add("Snacks");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));

        Ui.click(Ui.row(screen, LIST, TEXT, "Lunch").findViewById(R.id.category_edit));
        assertEquals("Lunch", Ui.field(ShadowDialog.getLatestDialog()));
        Ui.answer("Brunch", BUTTON_POSITIVE);
        Ui.click(Ui.row(screen, LIST, TEXT, "Brunch").findViewById(R.id.category_edit));
        Ui.answer("Meal", BUTTON_POSITIVE);
        names.set(0, "Meal");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));
        assertEquals("Meal", stored(screen, entry).getIEsubCategoryName());
        assertEquals(0, writesWhileSettling(screen));

        Ui.click(Ui.row(screen, LIST, TEXT, "Dinner").findViewById(R.id.category_delete));
        Ui.answer(null, BUTTON_POSITIVE);
        names.remove("Dinner");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));

        // Trace: Meal, Eating out, Beverages, Snacks becomes Snacks, Meal, Eating out, Beverages
        // when index 3 moves to 0, and deleting Beverages leaves Snacks, Meal, Eating out.
        Ui.drag(screen, LIST, R.id.category_drag, 3, 0);
        names.add(0, names.remove(3));
        Ui.click(Ui.row(screen, LIST, TEXT, "Beverages").findViewById(R.id.category_delete));
        Ui.answer(null, BUTTON_POSITIVE);
        names.remove("Beverages");
        assertEquals(names, Ui.texts(screen, LIST, TEXT));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        Screens.settle();
        List<String> stored = new ArrayList<>();
        // The stored subcategories of the same category must come back in the on-screen order.
        for (SubCategory sub : Ui.value(new SubCategoryViewModel(screen.getApplication()).getAllSubCategoriesByCategory(lunch.getCategoryId()))) stored.add(sub.getName());
        assertEquals(names, stored);
    }

    @Test
    public void accountRenameReachesTheIncomeEntriesOfThatAccount() {
        MainActivity main = Ui.section(R.id.nav_settings);
        Screens.click(main, R.id.options_category_account);
        CategoryManagementActivity screen = Screens.next(main, CategoryManagementActivity.class);
        Category account = Ui.value(new CategoryViewModel(screen.getApplication()).getAllCategoriesByType(3)).get(0);
        // The income entry is built by hand with only a type, a timestamp and an account set, so
        // only its account link ties it to the renamed account.
        Details income = new Details();
        income.setType(1);
        income.setTimestamp(String.valueOf(System.currentTimeMillis()));
        income.setAccountCategoryId(account.getId());
        income.setAccountCategoryName(account.getName());
        long entry = new DetailsViewModel(screen.getApplication()).insert(income);
        Screens.settle();

        Ui.click(Ui.row(screen, LIST, TEXT, account.getName()).findViewById(R.id.category_edit));
        Ui.answer("Wallet", BUTTON_POSITIVE);
        assertEquals("Wallet", stored(screen, entry).getAccountCategoryName());
    }

    private static List<Category> storedCategories(CategoryManagementActivity screen) {
        return Ui.value(new CategoryViewModel(screen.getApplication()).getAllCategoriesByType(1));
    }

    /** How often the stored entries change while the screen settles once more. */
    private static int writesWhileSettling(android.app.Activity screen) {
        // Every list the LiveData delivers while observed is recorded here.
        List<List<Details>> seen = new ArrayList<>();
        LiveData<List<Details>> all = new DetailsViewModel(screen.getApplication()).getAll();
        Observer<List<Details>> observer = seen::add;
        all.observeForever(observer);
        // The first settle absorbs the current value that LiveData hands a new observer, along
        // with anything already pending. Clearing then leaves only the deliveries made during the
        // second settle, so a result of 0 means nothing changed.
        Screens.settle();
        seen.clear();
        Screens.settle();
        // A forever observer stays attached until removed, so it is detached before the count is
        // returned.
        all.removeObserver(observer);
        return seen.size();
    }

    private static Details stored(android.app.Activity screen, long id) {
        // Scans every stored entry for the id and fails, naming the id, when none matches.
        for (Details details : Ui.value(new DetailsViewModel(screen.getApplication()).getAll())) {
            if (details.getId() == id) return details;
        }
        throw new AssertionError("no entry " + id);
    }
}
