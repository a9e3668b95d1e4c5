/*
 * Defines the app's Room database as a process-wide singleton and manages its lifecycle. When the
 * database file is first created, a background task seeds a settings row plus the default income,
 * expense and transfer categories with their subcategories. On every open, another background task
 * copies the stored settings into GlobalConstants and inserts any repeated Details entries that
 * have fallen due, advancing each Repeat row's next timestamp. Helpers copy the database file to
 * another path, rebuild the singleton through refresh, and wipe then reseed all tables.
 */
package com.apps.moneymanagement.Database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.apps.moneymanagement.Database.Dao.BookmarkDao;
import com.apps.moneymanagement.Database.Dao.CategoryDao;
import com.apps.moneymanagement.Database.Dao.DetailsDao;
import com.apps.moneymanagement.Database.Dao.FeesForTransferDao;
import com.apps.moneymanagement.Database.Dao.ImagesDao;
import com.apps.moneymanagement.Database.Dao.RepeatDao;
import com.apps.moneymanagement.Database.Dao.SettingsDao;
import com.apps.moneymanagement.Database.Dao.SubCategoryDao;
import com.apps.moneymanagement.Database.Entity.Bookmark;
import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Entity.CategorySynchronizer;
import com.apps.moneymanagement.Database.Entity.Currency;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.FeesForTransfer;
import com.apps.moneymanagement.Database.Entity.Images;
import com.apps.moneymanagement.Database.Entity.RegionCurrency;
import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.Database.Entity.Settings;
import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.Others.AppCore;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.List;

@Database(
        version = GlobalConstants.DATABASE_VERSION,
        entities = {
                Category.class, CategorySynchronizer.class, Currency.class,
                Details.class, FeesForTransfer.class, Images.class, RegionCurrency.class,
                Repeat.class, Settings.class, SubCategory.class, Bookmark.class
         },
        exportSchema = false   // To avoid  "Schema export directory is not provided to the annotation processor..." warning message
)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    private static final String TAG = "AppDatabase";
    // File name Room opens in the app's database directory; the singleton is built against this
    // name.
    public static String DATABASE_NAME = "MONEY_MANAGER_DB";
    // Shared singleton set by getInstance and cleared by refresh; the callbacks and closeDatabase
    // read it directly.
    public static AppDatabase instance;

    // Room generates these DAO implementations, and the seeding and repeat tasks take their DAOs
    // from here.
    public abstract CategoryDao categoryDao();
    public abstract DetailsDao detailsDao();
    public abstract FeesForTransferDao feesForTransfer();
    public abstract RepeatDao repeatDao();
    public abstract SubCategoryDao subCategoryDao();
    public abstract SettingsDao settingsDao();
    public abstract ImagesDao imagesDao();
    public abstract BookmarkDao bookmarkDao();

    // Synchronized so concurrent first calls build only one instance; the application context
    // keeps the database from holding on to whichever component called it.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // fallbackToDestructiveMigration drops and recreates all tables on a version change
            // with no migration, which fires onCreate and reseeds the defaults. TRUNCATE journal
            // mode keeps committed data in the main file rather than a write-ahead log, so copying
            // that one file captures it.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, AppDatabase.DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .addCallback(roomCallback)
                    .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                    .build();
        }
        return instance;
    }

    // Assumes getInstance has already run, since instance is dereferenced with no null check; an
    // instance that is not open is left as is.
    public static void closeDatabase() {
        if (instance.isOpen()) {
            instance.close();
        }
    }

    // Drops the cached singleton and builds a fresh one. Room opens lazily, so a new instance
    // reports closed; asking for the writable database forces the open now, which fires onOpen
    // (and onCreate if the file is new) instead of waiting for the first query.
    public static void refresh(Context appContext) {
        AppDatabase.instance = null;
        AppDatabase.getInstance(appContext);
        if (!instance.isOpen()) {
            instance.getOpenHelper().getWritableDatabase();
        }
    }

    // Room calls these hooks when the file is actually opened, which happens after build() returns
    // and instance is assigned, so reading the static field here yields the new database. Each
    // hook hands its work to an AsyncTask because Room rejects DAO queries on the main thread by
    // default.
    private static Callback roomCallback = new Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Runs only when the database file is created, including after a destructive
            // migration, so defaults are seeded once per fresh file.
            new PopulateDbAsyncTask(instance).execute();
        }
        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            super.onOpen(db);
            // Runs on every open, so overdue repeats are caught up each time the database is
            // opened.
            new RepeatManagementAsyncTask(instance).execute();
        }
    };

    // Holds the three DAOs needed for seeding; its result is always true.
    private static class PopulateDbAsyncTask extends AsyncTask<Void,Void,Boolean> {
        private CategoryDao categoryDao;
        private SubCategoryDao subCategoryDao;
        private SettingsDao settingsDao;

        private PopulateDbAsyncTask(AppDatabase db) {
            this.categoryDao = db.categoryDao();
            this.subCategoryDao = db.subCategoryDao();
            this.settingsDao = db.settingsDao();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            initializeDataIntoDatabase(categoryDao, subCategoryDao, settingsDao);
            return true;
        }
    }

    // Brings GlobalConstants in line with the stored settings, then creates every Details entry
    // whose repeat date has passed.
    private static class RepeatManagementAsyncTask extends AsyncTask<Void,Void,Boolean> {
        private RepeatDao repeatDao;
        private DetailsDao detailsDao;
        private SettingsDao settingsDao;

        public RepeatManagementAsyncTask(AppDatabase appDatabase) {
            this.repeatDao = appDatabase.repeatDao();
            this.detailsDao = appDatabase.detailsDao();
            this.settingsDao = appDatabase.settingsDao();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            //Load settings into global values
            if (settingsDao.getSingleSettings() != null) {
                GlobalConstants.CURRENCY_FORMAT = settingsDao.getSingleSettings().getCurrency();
                GlobalConstants.DATE_FORMAT = settingsDao.getSingleSettings().getDateFormat();
            }

            List<Repeat> repeatList = repeatDao.getList();

            for (int i = 0; i < repeatList.size(); i++) {
                //Define
                Details details = null;
                long currentTimestamp = Calendar.getInstance().getTimeInMillis();
                // The next timestamp is stored as a string of epoch milliseconds, so a non-numeric
                // value makes parseLong throw and ends the task.
                long newTimestampForDetails = Long.parseLong(repeatList.get(i).getNextTimestamp());
                //Define
                Calendar date = Calendar.getInstance();
                date.setTimeInMillis(currentTimestamp);
                date.setTimeInMillis(newTimestampForDetails);

                //Create every overdue repeated entry
                while (currentTimestamp > newTimestampForDetails) {
                    //Re-Assign
                    details = repeatList.get(i).getDetails();
                    //Assign
                    details.setTimestamp(String.valueOf(newTimestampForDetails));

                    //Insert
                    detailsDao.insert(details);

                    //Define
                    newTimestampForDetails = getNextDetailsCreationDate(details);

                    //Assign
                    repeatList.get(i).setNextTimestamp(String.valueOf(newTimestampForDetails));
                }

                //Check condition
                if (details != null) {
                    //Assign
                    repeatList.get(i).setNextTimestamp(String.valueOf(newTimestampForDetails));
                    //Update
                    repeatDao.update(repeatList.get(i));
                }

            }
            return true;
        }

        /**
         * Returns the start of the day one period after the entry's timestamp. The period is
         * chosen by matching the entry's repeat type against integers parsed from the
         * repeat_type_index resource, using elements 1 to 3; element 0 and any unmatched value add
         * nothing, leaving only the time-of-day reset.
         */
        private long getNextDetailsCreationDate(Details details) {
            //Define
            String[] stringRepeatTypeIndex = AppCore.Companion.getAppContext().getResources().getStringArray(R.array.repeat_type_index);

            //Define
            int[] repeatTypeIndex = new int[stringRepeatTypeIndex.length];
            // The resource holds the indexes as strings, so each is parsed; a non-numeric entry
            // throws NumberFormatException.
            for (int i = 0; i < stringRepeatTypeIndex.length; i++) {
                repeatTypeIndex[i] = Integer.parseInt(stringRepeatTypeIndex[i]);
            }

            //Define
            Calendar tmpCurrentCalendar = Calendar.getInstance();
            tmpCurrentCalendar.setTimeInMillis(Long.parseLong(details.getTimestamp()));

            //Check condition
            if (details.getRepeatType() == repeatTypeIndex[1]) {        //Day
                // Calendar is lenient by default, so going past the end of a field rolls over: a
                // day added to 31 January gives 1 February.
                tmpCurrentCalendar.set(Calendar.DAY_OF_MONTH, tmpCurrentCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            } else if (details.getRepeatType() == repeatTypeIndex[2]) { //Month
                // Month overflow also normalizes the day: 31 January plus one month is 31
                // February, which a lenient Calendar turns into 3 March in a non-leap year.
                tmpCurrentCalendar.set(Calendar.MONTH, tmpCurrentCalendar.get(Calendar.MONTH) + 1);
            } else if (details.getRepeatType() == repeatTypeIndex[3]) { //Year
                tmpCurrentCalendar.set(Calendar.YEAR, tmpCurrentCalendar.get(Calendar.YEAR) + 1);
            }

            //Reset time of day to its start
            tmpCurrentCalendar.set(Calendar.HOUR_OF_DAY, tmpCurrentCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
            tmpCurrentCalendar.set(Calendar.MINUTE, tmpCurrentCalendar.getActualMinimum(Calendar.MINUTE));
            tmpCurrentCalendar.set(Calendar.SECOND, tmpCurrentCalendar.getActualMinimum(Calendar.SECOND));
            tmpCurrentCalendar.set(Calendar.MILLISECOND, tmpCurrentCalendar.getActualMinimum(Calendar.MILLISECOND));

            // Zeroing the time fields puts every generated date at local midnight, whatever time
            // the first entry carried; the caller compares this value against the current time.
            return tmpCurrentCalendar.getTimeInMillis();
        }

    }

    // Seeds one Settings row built from the current global currency and date formats, then the
    // default categories. The second Category argument is shared by each block (1, 2 and 3), and
    // the third counts up from 0 within a block. Public and static so truncateDatabase can reseed
    // through this instance's DAOs.
    public static void initializeDataIntoDatabase(CategoryDao categoryDao, SubCategoryDao subCategoryDao, SettingsDao settingsDao) {
        //Initialize Settings class
        settingsDao.insert(new Settings(GlobalConstants.CURRENCY_FORMAT, false, GlobalConstants.DATE_FORMAT));

        //Initialize Income Category into database
        categoryDao.insert(new Category("Allowance", 1, 0));
        categoryDao.insert(new Category("Salary", 1, 1));
        categoryDao.insert(new Category("Petty Cash Fund", 1, 2));
        categoryDao.insert(new Category("Bonus", 1, 3));
        categoryDao.insert(new Category("Awards", 1, 4));
        categoryDao.insert(new Category("Dividends", 1, 5));
        categoryDao.insert(new Category("Investments", 1, 6));
        categoryDao.insert(new Category("Other", 1, 7));

        //Initialize Expense Category into database
        long id = categoryDao.insert(new Category("Food", 2, 0));
        subCategoryDao.insert(new SubCategory("Lunch", id, 0));
        subCategoryDao.insert(new SubCategory("Dinner", id, 1));
        subCategoryDao.insert(new SubCategory("Eating out", id, 2));
        subCategoryDao.insert(new SubCategory("Beverages", id, 3));
        id = categoryDao.insert(new Category("Social Life", 2, 1));
        subCategoryDao.insert(new SubCategory("Friend", id, 0));
        subCategoryDao.insert(new SubCategory("Fellowship", id, 1));
        subCategoryDao.insert(new SubCategory("Alumni", id, 2));
        subCategoryDao.insert(new SubCategory("Dues", id, 3));
        categoryDao.insert(new Category("Self-development", 2, 2));
        id = categoryDao.insert(new Category("Transportation", 2, 3));
        subCategoryDao.insert(new SubCategory("Bus", id, 0));
        subCategoryDao.insert(new SubCategory("Subway", id, 1));
        subCategoryDao.insert(new SubCategory("Taxi", id, 2));
        subCategoryDao.insert(new SubCategory("Car", id, 3));
        id = categoryDao.insert(new Category("Culture", 2, 4));
        subCategoryDao.insert(new SubCategory("Books", id, 0));
        subCategoryDao.insert(new SubCategory("Movie", id, 1));
        subCategoryDao.insert(new SubCategory("Music", id, 2));
        subCategoryDao.insert(new SubCategory("Apps", id, 3));
        id = categoryDao.insert(new Category("Household", 2, 5));
        subCategoryDao.insert(new SubCategory("Appliances", id, 0));
        subCategoryDao.insert(new SubCategory("Furniture", id, 1));
        subCategoryDao.insert(new SubCategory("Kitchen", id, 2));
        subCategoryDao.insert(new SubCategory("Toiletries", id, 3));
        subCategoryDao.insert(new SubCategory("Chandlery", id, 4));
        id = categoryDao.insert(new Category("Apparel", 2, 6));
        subCategoryDao.insert(new SubCategory("Clothing", id, 0));
        subCategoryDao.insert(new SubCategory("Fashion", id, 1));
        subCategoryDao.insert(new SubCategory("Shoes", id, 2));
        subCategoryDao.insert(new SubCategory("Lundry", id, 3));
        id = categoryDao.insert(new Category("Beauty", 2, 7));
        subCategoryDao.insert(new SubCategory("Cosmetics", id, 0));
        subCategoryDao.insert(new SubCategory("Makeup", id, 1));
        subCategoryDao.insert(new SubCategory("Accessories", id, 2));
        subCategoryDao.insert(new SubCategory("Beauty", id, 3));
        id = categoryDao.insert(new Category("Health", 2, 8));
        subCategoryDao.insert(new SubCategory("Health", id, 0));
        subCategoryDao.insert(new SubCategory("Yoga", id, 1));
        subCategoryDao.insert(new SubCategory("Hospital", id, 2));
        subCategoryDao.insert(new SubCategory("Medicine", id, 3));
        id = categoryDao.insert(new Category("Education", 2, 9));
        subCategoryDao.insert(new SubCategory("Schooling", id, 0));
        subCategoryDao.insert(new SubCategory("Textbooks", id, 1));
        subCategoryDao.insert(new SubCategory("School supplies", id, 2));
        subCategoryDao.insert(new SubCategory("Academy", id, 3));
        categoryDao.insert(new Category("Tax", 2, 10));
        categoryDao.insert(new Category("Telephone", 2, 11));
        categoryDao.insert(new Category("Gift", 2, 12));
        categoryDao.insert(new Category("Other", 2, 13));

        //Initialize Transfer Category into database
        id = categoryDao.insert(new Category("Cash", 3, 0));
        subCategoryDao.insert(new SubCategory("Cash", id, 0));
        subCategoryDao.insert(new SubCategory("Cash", id, 1));
        id = categoryDao.insert(new Category("Accounts", 3, 1));
        subCategoryDao.insert(new SubCategory("Accounts", id, 0));
        subCategoryDao.insert(new SubCategory("Accounts", id, 1));
        id = categoryDao.insert(new Category("Card", 3, 2));
        subCategoryDao.insert(new SubCategory("Card", id, 0));
        subCategoryDao.insert(new SubCategory("Card", id, 1));
        categoryDao.insert(new Category("Debit Card", 3, 3));
        categoryDao.insert(new Category("Savings", 3, 4));
        categoryDao.insert(new Category("Top-Up/Prepaid", 3, 5));
        categoryDao.insert(new Category("Investment", 3, 6));
        categoryDao.insert(new Category("Overdrafts", 3, 7));
        categoryDao.insert(new Category("Loan", 3, 8));
        categoryDao.insert(new Category("Insurance", 3, 9));
        categoryDao.insert(new Category("Others", 3, 10));
    }

    // Closes this database before copying so no open connection writes to the file mid-copy; the
    // instance stays closed afterwards whether or not the copy happens, and refresh can build a
    // new one. Returns false without touching dstPath when srcPath does not exist; otherwise the
    // destination file is created or overwritten.
    public boolean copyDbOperation(String srcPath, String dstPath) throws IOException {
        //Close current database
        close();
        //Define
        File src = new File(srcPath);
        File dst = new File(dstPath);
        //Check condition
        if (src.exists()) {
            //Copy file
            copyFile(new FileInputStream(src), new FileOutputStream(dst));
            return true;
        } else {
            return false;
        }

    }

    // Copies the whole input from offset 0 in a single transferTo call. The nested finally blocks
    // close the destination channel even when closing the source throws, and an exception from
    // transferTo still propagates once both are closed.
    public static void copyFile(FileInputStream fromFile, FileOutputStream toFile) throws IOException {
        //Define
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fromChannel = fromFile.getChannel();
            toChannel = toFile.getChannel();
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } finally {
            try {
                if (fromChannel != null) {
                    fromChannel.close();
                }
            } finally {
                if (toChannel != null) {
                    toChannel.close();
                }
            }
        }
    }

    // Returns false and changes nothing when this database is closed. Otherwise it empties every
    // table, reseeds the defaults and reloads the global formats from the newly inserted settings
    // row. Room's clearAllTables refuses to run on the main thread, so this must be called from a
    // background thread.
    public boolean truncateDatabase(Context context) {
        //Check condition
        if (this.isOpen()) {
            //Truncate database
            this.clearAllTables();
            //Init Database
            initializeDataIntoDatabase(categoryDao(), subCategoryDao(), settingsDao());
            //Re-set value for Static Global Variable
            //Check condition
            if (settingsDao().getSingleSettings() != null) {
                GlobalConstants.CURRENCY_FORMAT = settingsDao().getSingleSettings().getCurrency();
                GlobalConstants.DATE_FORMAT = settingsDao().getSingleSettings().getDateFormat();
            }
            return true;
        }

        return false;
    }
}
