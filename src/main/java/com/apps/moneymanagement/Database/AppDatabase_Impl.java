/*
 * Implements the app's Room database. It builds the SQLite open helper, whose callbacks create,
 * drop and validate eleven tables, and it tells the invalidation tracker which tables to watch. It
 * also empties every table on request and hands out eight DAO objects. After onOpen has stored the
 * live connection and started the tracker, DAO queries can run. Table names and columns appear in
 * several places here (CREATE and DROP statements, validation maps, the tracker list and
 * clearAllTables), and all of them must agree.
 */
package com.apps.moneymanagement.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import com.apps.moneymanagement.Database.Dao.BookmarkDao;
import com.apps.moneymanagement.Database.Dao.BookmarkDao_Impl;
import com.apps.moneymanagement.Database.Dao.CategoryDao;
import com.apps.moneymanagement.Database.Dao.CategoryDao_Impl;
import com.apps.moneymanagement.Database.Dao.DetailsDao;
import com.apps.moneymanagement.Database.Dao.DetailsDao_Impl;
import com.apps.moneymanagement.Database.Dao.FeesForTransferDao;
import com.apps.moneymanagement.Database.Dao.FeesForTransferDao_Impl;
import com.apps.moneymanagement.Database.Dao.ImagesDao;
import com.apps.moneymanagement.Database.Dao.ImagesDao_Impl;
import com.apps.moneymanagement.Database.Dao.RepeatDao;
import com.apps.moneymanagement.Database.Dao.RepeatDao_Impl;
import com.apps.moneymanagement.Database.Dao.SettingsDao;
import com.apps.moneymanagement.Database.Dao.SettingsDao_Impl;
import com.apps.moneymanagement.Database.Dao.SubCategoryDao;
import com.apps.moneymanagement.Database.Dao.SubCategoryDao_Impl;
import com.apps.moneymanagement.Others.GlobalConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room 2.4's generated code for AppDatabase, written by hand: no annotation processor runs in
 * this build. Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is created on first request and then reused. volatile lets the unlocked first check
  // in each getter see an instance that another thread has finished building.
  private volatile CategoryDao _categoryDao;
  private volatile DetailsDao _detailsDao;
  private volatile FeesForTransferDao _feesForTransferDao;
  private volatile RepeatDao _repeatDao;
  private volatile SubCategoryDao _subCategoryDao;
  private volatile SettingsDao _settingsDao;
  private volatile ImagesDao _imagesDao;
  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps this delegate and becomes the SQLite callback. DATABASE_VERSION becomes
    // the file's schema version, so raising it sends an existing file through upgrade handling
    // instead of createAllTables. The hash string passed below, as both the current and the legacy
    // identity hash, is compared on each open with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(GlobalConstants.DATABASE_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs once for a new database file. Every name is quoted with backticks, which lets a
        // keyword such as `order` serve as a column name. Each statement must produce exactly the
        // columns listed for that table in onValidateSchema, or the first open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `order` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategorySynchronizer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Currency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Details has sixteen columns, and Repeat and Bookmark carry the same sixteen, so a change
        // to Details has to be repeated in its validation map and checked against those two
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `type` INTEGER NOT NULL, `accountCategoryId` INTEGER NOT NULL, `accountSubCategoryId` INTEGER NOT NULL, `IEcategoryId` INTEGER NOT NULL, `IEsubCategoryId` INTEGER NOT NULL, `amount` REAL NOT NULL, `fees` REAL NOT NULL, `contents` TEXT, `memo` TEXT, `accountCategoryName` TEXT, `accountSubCategoryName` TEXT, `IEcategoryName` TEXT, `IEsubCategoryName` TEXT, `repeatType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeesForTransfer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transferDetailsId` INTEGER NOT NULL, `feesDetailsId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `detailsId` INTEGER NOT NULL, `imageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegionCurrency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Repeat's key is repeatId. Its id column is an ordinary NOT NULL integer, so several
        // Repeat rows may hold the same id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Repeat` (`nextTimestamp` TEXT, `repeatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `timestamp` TEXT, `type` INTEGER NOT NULL, `accountCategoryId` INTEGER NOT NULL, `accountSubCategoryId` INTEGER NOT NULL, `IEcategoryId` INTEGER NOT NULL, `IEsubCategoryId` INTEGER NOT NULL, `amount` REAL NOT NULL, `fees` REAL NOT NULL, `contents` TEXT, `memo` TEXT, `accountCategoryName` TEXT, `accountSubCategoryName` TEXT, `IEcategoryName` TEXT, `IEsubCategoryName` TEXT, `repeatType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currency` INTEGER NOT NULL, `subCategoryStatus` INTEGER NOT NULL, `dateFormat` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `categoryId` INTEGER NOT NULL, `order` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`order` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT, `type` INTEGER NOT NULL, `accountCategoryId` INTEGER NOT NULL, `accountSubCategoryId` INTEGER NOT NULL, `IEcategoryId` INTEGER NOT NULL, `IEsubCategoryId` INTEGER NOT NULL, `amount` REAL NOT NULL, `fees` REAL NOT NULL, `contents` TEXT, `memo` TEXT, `accountCategoryName` TEXT, `accountSubCategoryName` TEXT, `IEcategoryName` TEXT, `IEsubCategoryName` TEXT, `repeatType` INTEGER NOT NULL)");
        // Room's bookkeeping table holds one row with a fixed id. INSERT OR REPLACE overwrites
        // that row, so running this again never adds a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a8bd52fdb721dad4058c5ed7ed1120a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when a version change is handled by rebuilding the schema instead of migrating.
        // Every table and its rows are discarded, then the builder's callbacks are told.
        // room_master_table is not dropped; the createAllTables that follows rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `CategorySynchronizer`");
        _db.execSQL("DROP TABLE IF EXISTS `Currency`");
        _db.execSQL("DROP TABLE IF EXISTS `Details`");
        _db.execSQL("DROP TABLE IF EXISTS `FeesForTransfer`");
        _db.execSQL("DROP TABLE IF EXISTS `Images`");
        _db.execSQL("DROP TABLE IF EXISTS `RegionCurrency`");
        _db.execSQL("DROP TABLE IF EXISTS `Repeat`");
        _db.execSQL("DROP TABLE IF EXISTS `Settings`");
        _db.execSQL("DROP TABLE IF EXISTS `SubCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        // mCallbacks holds the callbacks registered on the builder and can be null when none were
        // added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables for a new file, so builder callbacks can seed rows into
        // tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection and the invalidation tracker are set before any user callback runs, so
        // queries made in onOpen callbacks find the tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the sync triggers Room keeps for full-text tables before a migration. No table
        // created here is full-text.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any that the file declares also count as a
        // mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // For a table that does not exist, read finds no columns, so a missing table fails this
        // comparison too.
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        // Example: if the file's Category table lacked `order`, the read info would have three
        // columns against the four here, equals would fail, and the result would carry both
        // shapes. RoomOpenHelper then throws, so the database never opens with that schema.
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.apps.moneymanagement.Database.Entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // CategorySynchronizer, Currency and RegionCurrency each hold only an id key.
        final HashMap<String, TableInfo.Column> _columnsCategorySynchronizer = new HashMap<String, TableInfo.Column>(1);
        _columnsCategorySynchronizer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategorySynchronizer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategorySynchronizer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategorySynchronizer = new TableInfo("CategorySynchronizer", _columnsCategorySynchronizer, _foreignKeysCategorySynchronizer, _indicesCategorySynchronizer);
        final TableInfo _existingCategorySynchronizer = TableInfo.read(_db, "CategorySynchronizer");
        if (! _infoCategorySynchronizer.equals(_existingCategorySynchronizer)) {
          return new RoomOpenHelper.ValidationResult(false, "CategorySynchronizer(com.apps.moneymanagement.Database.Entity.CategorySynchronizer).\n"
                  + " Expected:\n" + _infoCategorySynchronizer + "\n"
                  + " Found:\n" + _existingCategorySynchronizer);
        }
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(1);
        _columnsCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("Currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "Currency");
        if (! _infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "Currency(com.apps.moneymanagement.Database.Entity.Currency).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // Details keeps an account category pair and an IE category pair, each as an id plus a
        // name. Ids, type, amounts and repeatType are NOT NULL; names, timestamp, contents and
        // memo may be null.
        final HashMap<String, TableInfo.Column> _columnsDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("accountCategoryId", new TableInfo.Column("accountCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("accountSubCategoryId", new TableInfo.Column("accountSubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("IEcategoryId", new TableInfo.Column("IEcategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("IEsubCategoryId", new TableInfo.Column("IEsubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // amount and fees are REAL and NOT NULL, so each row needs a number in both; a null value
        // there fails the insert.
        _columnsDetails.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("fees", new TableInfo.Column("fees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("accountCategoryName", new TableInfo.Column("accountCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("accountSubCategoryName", new TableInfo.Column("accountSubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("IEcategoryName", new TableInfo.Column("IEcategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("IEsubCategoryName", new TableInfo.Column("IEsubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetails.put("repeatType", new TableInfo.Column("repeatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetails = new TableInfo("Details", _columnsDetails, _foreignKeysDetails, _indicesDetails);
        final TableInfo _existingDetails = TableInfo.read(_db, "Details");
        if (! _infoDetails.equals(_existingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "Details(com.apps.moneymanagement.Database.Entity.Details).\n"
                  + " Expected:\n" + _infoDetails + "\n"
                  + " Found:\n" + _existingDetails);
        }
        // FeesForTransfer links two Details ids. No foreign key is declared, so the database
        // itself does not check that either row exists.
        final HashMap<String, TableInfo.Column> _columnsFeesForTransfer = new HashMap<String, TableInfo.Column>(3);
        _columnsFeesForTransfer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeesForTransfer.put("transferDetailsId", new TableInfo.Column("transferDetailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeesForTransfer.put("feesDetailsId", new TableInfo.Column("feesDetailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeesForTransfer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeesForTransfer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeesForTransfer = new TableInfo("FeesForTransfer", _columnsFeesForTransfer, _foreignKeysFeesForTransfer, _indicesFeesForTransfer);
        final TableInfo _existingFeesForTransfer = TableInfo.read(_db, "FeesForTransfer");
        if (! _infoFeesForTransfer.equals(_existingFeesForTransfer)) {
          return new RoomOpenHelper.ValidationResult(false, "FeesForTransfer(com.apps.moneymanagement.Database.Entity.FeesForTransfer).\n"
                  + " Expected:\n" + _infoFeesForTransfer + "\n"
                  + " Found:\n" + _existingFeesForTransfer);
        }
        // Images points at a Details row only through detailsId, and imageUrl may be null.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(3);
        _columnsImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("detailsId", new TableInfo.Column("detailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("Images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "Images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "Images(com.apps.moneymanagement.Database.Entity.Images).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionCurrency = new HashMap<String, TableInfo.Column>(1);
        _columnsRegionCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionCurrency = new TableInfo("RegionCurrency", _columnsRegionCurrency, _foreignKeysRegionCurrency, _indicesRegionCurrency);
        final TableInfo _existingRegionCurrency = TableInfo.read(_db, "RegionCurrency");
        if (! _infoRegionCurrency.equals(_existingRegionCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "RegionCurrency(com.apps.moneymanagement.Database.Entity.RegionCurrency).\n"
                  + " Expected:\n" + _infoRegionCurrency + "\n"
                  + " Found:\n" + _existingRegionCurrency);
        }
        // Repeat lists 18 columns: the sixteen Details columns plus nextTimestamp and its own key,
        // repeatId. The capacity argument only sizes the map.
        final HashMap<String, TableInfo.Column> _columnsRepeat = new HashMap<String, TableInfo.Column>(18);
        _columnsRepeat.put("nextTimestamp", new TableInfo.Column("nextTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // repeatId's key position of 1 marks it as this table's primary key, and id's 0 keeps id
        // out of the key.
        _columnsRepeat.put("repeatId", new TableInfo.Column("repeatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("accountCategoryId", new TableInfo.Column("accountCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("accountSubCategoryId", new TableInfo.Column("accountSubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("IEcategoryId", new TableInfo.Column("IEcategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("IEsubCategoryId", new TableInfo.Column("IEsubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("fees", new TableInfo.Column("fees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("accountCategoryName", new TableInfo.Column("accountCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("accountSubCategoryName", new TableInfo.Column("accountSubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("IEcategoryName", new TableInfo.Column("IEcategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("IEsubCategoryName", new TableInfo.Column("IEsubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepeat.put("repeatType", new TableInfo.Column("repeatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRepeat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRepeat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRepeat = new TableInfo("Repeat", _columnsRepeat, _foreignKeysRepeat, _indicesRepeat);
        final TableInfo _existingRepeat = TableInfo.read(_db, "Repeat");
        if (! _infoRepeat.equals(_existingRepeat)) {
          return new RoomOpenHelper.ValidationResult(false, "Repeat(com.apps.moneymanagement.Database.Entity.Repeat).\n"
                  + " Expected:\n" + _infoRepeat + "\n"
                  + " Found:\n" + _existingRepeat);
        }
        // Apart from the key, every Settings column is a NOT NULL integer, so each row must supply
        // all three.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("currency", new TableInfo.Column("currency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("subCategoryStatus", new TableInfo.Column("subCategoryStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("dateFormat", new TableInfo.Column("dateFormat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "Settings");
        if (! _infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "Settings(com.apps.moneymanagement.Database.Entity.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // SubCategory refers to its Category only through categoryId, with no foreign key, so the
        // database does not remove SubCategory rows when a Category row is deleted.
        final HashMap<String, TableInfo.Column> _columnsSubCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsSubCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubCategory = new TableInfo("SubCategory", _columnsSubCategory, _foreignKeysSubCategory, _indicesSubCategory);
        final TableInfo _existingSubCategory = TableInfo.read(_db, "SubCategory");
        if (! _infoSubCategory.equals(_existingSubCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "SubCategory(com.apps.moneymanagement.Database.Entity.SubCategory).\n"
                  + " Expected:\n" + _infoSubCategory + "\n"
                  + " Found:\n" + _existingSubCategory);
        }
        // Bookmark has the sixteen Details columns plus `order`, and here id is the key, unlike in
        // Repeat.
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(17);
        _columnsBookmark.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("accountCategoryId", new TableInfo.Column("accountCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("accountSubCategoryId", new TableInfo.Column("accountSubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("IEcategoryId", new TableInfo.Column("IEcategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("IEsubCategoryId", new TableInfo.Column("IEsubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("fees", new TableInfo.Column("fees", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("contents", new TableInfo.Column("contents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("memo", new TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("accountCategoryName", new TableInfo.Column("accountCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("accountSubCategoryName", new TableInfo.Column("accountSubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("IEcategoryName", new TableInfo.Column("IEcategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("IEsubCategoryName", new TableInfo.Column("IEsubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("repeatType", new TableInfo.Column("repeatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.apps.moneymanagement.Database.Entity.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // Reached only when all eleven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a8bd52fdb721dad4058c5ed7ed1120a", "4a8bd52fdb721dad4058c5ed7ed1120a");
    // The file name and the callback come from the builder's configuration; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one chosen on the builder, by default the framework SQLite helper. The
    // file is opened only on the first readable or writable access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views are mapped, so each watched name stands for itself.
    // A table left out of this list would not notify observers of queries that read it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","CategorySynchronizer","Currency","Details","FeesForTransfer","Images","RegionCurrency","Repeat","Settings","SubCategory","Bookmark");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every table.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence as they were, so new rows get
      // ids above the highest ever used.
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `CategorySynchronizer`");
      _db.execSQL("DELETE FROM `Currency`");
      _db.execSQL("DELETE FROM `Details`");
      _db.execSQL("DELETE FROM `FeesForTransfer`");
      _db.execSQL("DELETE FROM `Images`");
      _db.execSQL("DELETE FROM `RegionCurrency`");
      _db.execSQL("DELETE FROM `Repeat`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `SubCategory`");
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended first because VACUUM cannot run inside one. The FULL checkpoint
      // copies the write-ahead log into the main file before VACUUM rebuilds it to release freed
      // pages. If the caller had its own transaction open, inTransaction stays true and VACUUM is
      // skipped.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares. At startup
    // Room checks that each listed class is supplied in the builder's configuration, and it fails
    // if one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DetailsDao.class, DetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeesForTransferDao.class, FeesForTransferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RepeatDao.class, RepeatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryDao.class, SubCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImagesDao.class, ImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so a version change depends on the
    // migrations or the fallback set on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CategoryDao categoryDao() {
    // Double-checked creation: the unlocked read serves the common case, and the second check
    // under the lock stops two threads that both saw null from building two instances. The lock is
    // this database object, which every getter below also uses.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public DetailsDao detailsDao() {
    if (_detailsDao != null) {
      return _detailsDao;
    } else {
      synchronized(this) {
        if(_detailsDao == null) {
          _detailsDao = new DetailsDao_Impl(this);
        }
        return _detailsDao;
      }
    }
  }

  @Override
  public FeesForTransferDao feesForTransfer() {
    if (_feesForTransferDao != null) {
      return _feesForTransferDao;
    } else {
      synchronized(this) {
        if(_feesForTransferDao == null) {
          _feesForTransferDao = new FeesForTransferDao_Impl(this);
        }
        return _feesForTransferDao;
      }
    }
  }

  @Override
  public RepeatDao repeatDao() {
    if (_repeatDao != null) {
      return _repeatDao;
    } else {
      synchronized(this) {
        if(_repeatDao == null) {
          _repeatDao = new RepeatDao_Impl(this);
        }
        return _repeatDao;
      }
    }
  }

  @Override
  public SubCategoryDao subCategoryDao() {
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  @Override
  public SettingsDao settingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public ImagesDao imagesDao() {
    if (_imagesDao != null) {
      return _imagesDao;
    } else {
      synchronized(this) {
        if(_imagesDao == null) {
          _imagesDao = new ImagesDao_Impl(this);
        }
        return _imagesDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
