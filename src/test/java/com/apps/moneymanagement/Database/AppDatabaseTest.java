/*
 * Tests the database singleton against Robolectric's Application: the first open seeds settings
 * and categories, inserted entries show up in the daily, weekly, monthly, account and bar queries,
 * an overdue repeat becomes entries when the database is opened again, and truncation empties the
 * tables and seeds them again. Direct database calls run on one background thread through bg, and
 * AsyncTasks are waited out with drain. LiveData is read by polling while the main looper is
 * idled. Setup clears the singleton, opens the database and waits. Teardown waits, closes the
 * database and clears the singleton again.
 */
package com.apps.moneymanagement.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.Object.AccountGroupItemModel;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Object.MonthlyItemModel;
import com.apps.moneymanagement.Object.WeeklyItemModel;
import com.apps.moneymanagement.ViewModel.CategoryViewModel;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.RepeatViewModel;
import com.apps.moneymanagement.ViewModel.SubCategoryViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * A single thread runs every bg call off the main thread, in the order it was submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Application app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives Robolectric's per-test Application and database file.
        AppDatabase.instance = null;
        app = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(app);
        open();
    }

    @After
    public void tearDown() throws Exception {
        // Draining first lets queued tasks finish before the database is closed under them.
        drain();
        AppDatabase.closeDatabase();
        AppDatabase.instance = null;
        executor.shutdown();
    }

    private <T> T bg(Callable<T> work) throws Exception {
        // Blocks until the work is done. Any exception it throws comes back wrapped in an
        // ExecutionException.
        return executor.submit(work).get();
    }

    // Opens the database and waits for the seeding and repeat tasks it starts.
    private void open() throws Exception {
        bg(() -> db.getOpenHelper().getWritableDatabase());
        drain();
    }

    // AsyncTask.execute runs tasks one by one, so an empty task ends after all queued before it.
    private static void drain() throws Exception {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }
        }.execute().get();
    }

    /**
     * The observer keeps the LiveData active. Polling runs up to 200 times with a 20 ms sleep,
     * about 4 seconds in all, and idles the main looper each time so posted values are delivered.
     * The result is null if nothing arrived.
     */
    private static <T> T live(LiveData<T> data) throws InterruptedException {
        Observer<T> observer = t -> { };
        data.observeForever(observer);
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        return data.getValue();
    }

    private void assertSeeded() throws Exception {
        assertNotNull(bg(() -> db.settingsDao().getSingleSettings()));
        CategoryViewModel categories = new CategoryViewModel(app);
        // The seed holds 8 categories of type 1 and 14 of type 2. The first type-3 category is
        // "Cash", and three type-3 categories come from the multi-child query. The first type-2
        // category has 4 subcategories.
        assertEquals(8, live(categories.getAllCategoriesByType(1)).size());
        assertEquals(14, live(categories.getAllCategoriesByType(2)).size());
        assertEquals("Cash", live(categories.getAllCategoriesByType(3)).get(0).getName());
        assertEquals(3, live(categories.getAllCategoriesByTypeWithMultiChild(3)).size());
        long food = live(categories.getAllCategoriesByType(2)).get(0).getId();
        assertEquals(4, (int) live(new SubCategoryViewModel(app).getNumberOfSubcategoriesByCategory(food)));
    }

    @Test
    public void firstOpenSeedsSettingsAndCategories() throws Exception {
        assertSeeded();
    }

    @Test
    public void insertedEntryShowsInItemsOfItsPeriod() throws Exception {
        Calendar cal = Calendar.getInstance();
        // The entry time is the 10th of this month. The range runs from the 1st at midnight to 1
        // ms before the 1st of next month. set leaves the current milliseconds in the start, which
        // still lies well before the 10th.
        cal.set(Calendar.DAY_OF_MONTH, 10);
        String when = String.valueOf(cal.getTimeInMillis());
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), 1, 0, 0, 0);
        String start = String.valueOf(cal.getTimeInMillis());
        cal.add(Calendar.MONTH, 1);
        String end = String.valueOf(cal.getTimeInMillis() - 1);

        DetailsViewModel vm = new DetailsViewModel(app);
        // An income of 100 and an expense of 12.5 on the same day give one daily item holding
        // both.
        vm.insert(new Details(when, 1, 24, 25, 1, 0, 100, 0, "pay", "", "Cash", "Cash", "Allowance", null, 0));
        vm.insert(new Details(when, 2, 24, 25, 9, 1, 12.5, 0, "lunch", "", "Cash", "Cash", "Food", "Lunch", 0));
        vm.setDailyStartEndTimestamp(start, end);
        vm.setWeeklyStartEndTimestamp(start, end);
        vm.setMonthlyStartEndTimestamp(start, end);

        List<DailyItemModel> daily = live(vm.getDailyItemsByTimestamp());
        assertEquals(1, daily.size());
        assertEquals(100, daily.get(0).getTotalIncome(), 0);
        assertEquals(12.5, daily.get(0).getTotalExpense(), 0);
        double income = 0, expense = 0;
        // The weeks are summed because which week row holds the 10th depends on the calendar.
        for (WeeklyItemModel week : live(vm.getWeeklyItemsByTimestamp())) {
            income += week.getIncome();
            expense += week.getExpense();
        }
        assertEquals(100, income, 0);
        assertEquals(12.5, expense, 0);
        List<MonthlyItemModel> monthly = live(vm.getMonthlyItemsByTimestamp());
        assertEquals(1, monthly.size());
        assertEquals(12.5, monthly.get(0).getExpense(), 0);
        List<AccountGroupItemModel> groups = live(vm.getAccountGroup());
        assertEquals("Cash", groups.get(0).getName());
        assertEquals(1, groups.get(0).getAccountsList().size());
        // 100 − 12.5 = 87.5 is expected at bar positions 3 and 2.
        assertEquals(87.5, vm.getBarData().getValue().get(3).getTotal(), 0);
        assertEquals(87.5, vm.getBarData().getValue().get(2).getTotal(), 0);
    }

    @Test
    public void overdueRepeatBecomesEntriesOnOpen() throws Exception {
        Calendar cal = Calendar.getInstance();
        // Due two days ago, the repeat must produce entries for two days ago, yesterday and today,
        // which makes 3. Its next timestamp then moves past now.
        cal.add(Calendar.DAY_OF_MONTH, -2);
        Repeat repeat = new Repeat();
        repeat.setUpDetails(new Details(String.valueOf(cal.getTimeInMillis()), 2, 24, 1, 9, 1, 5, 0, "", "", "Cash", "Cash", "Food", "Lunch", 1));
        repeat.setNextTimestamp(String.valueOf(cal.getTimeInMillis()));
        RepeatViewModel repeats = new RepeatViewModel(app);
        repeats.insert(repeat);

        // Closing the database and clearing the singleton makes getInstance build a new database,
        // so open runs the open-time work again.
        AppDatabase.closeDatabase();
        AppDatabase.instance = null;
        db = AppDatabase.getInstance(app);
        open();

        assertEquals(3, live(new DetailsViewModel(app).getAll()).size());
        Repeat stored = live(repeats.getAll()).get(0);
        assertTrue(Long.parseLong(stored.getNextTimestamp()) > System.currentTimeMillis());

        // A repeat opened from its list carries its repeatId as its id and is deleted by it.
        Repeat toDelete = new Repeat();
        toDelete.setId(stored.getRepeatId());
        repeats.delete(toDelete);
        // Draining lets any task queued by the delete finish before the list is read.
        drain();
        assertEquals(0, live(repeats.getAll()).size());
    }

    @Test
    public void truncateDatabaseEmptiesAndReseeds() throws Exception {
        new DetailsViewModel(app).insert(new Details("1", 1, 0, 0, 0, 0, 1, 0, "", "", "", "", "", "", 0));
        // Truncation must report true, leave no entries, and restore the same seed that the first
        // open checks.
        assertTrue(bg(() -> db.truncateDatabase(app)));
        assertEquals(0, live(new DetailsViewModel(app).getAll()).size());
        assertSeeded();
    }
}
