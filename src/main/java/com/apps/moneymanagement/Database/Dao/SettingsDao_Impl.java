/*
 * Maps Settings objects to and from the settings table, and each write runs in its own
 * transaction. deleteAll clears every row through a reusable compiled statement. getSettings
 * returns LiveData that requeries on any change, and getSingleSettings reads the first row once on
 * the calling thread. The boolean subCategoryStatus is stored as the integer 1 or 0 and read back
 * as true for any nonzero value.
 */
package com.apps.moneymanagement.Database.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.apps.moneymanagement.Database.Entity.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.4's generated code for SettingsDao, written by hand: no annotation processor runs in
 * this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  // Shared by the adapters, the shared delete statement and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  private final EntityDeletionOrUpdateAdapter<Settings> __deletionAdapterOfSettings;

  private final EntityDeletionOrUpdateAdapter<Settings> __updateAdapterOfSettings;

  // Holds the compiled DELETE FROM settings, so repeated deleteAll calls can reuse it instead of
  // compiling the statement each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // nullif maps id 0 to NULL so SQLite picks the key; a nonzero id already present aborts
        // the insert.
        return "INSERT OR ABORT INTO `Settings` (`id`,`currency`,`subCategoryStatus`,`dateFormat`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.currency);
        final int _tmp;
        // SQLite has no boolean column type, so true binds as 1 and false as 0.
        _tmp = value.subCategoryStatus ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.dateFormat);
      }
    };
    this.__deletionAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Settings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
      @Override
      public String createQuery() {
        // Overwrites currency, subCategoryStatus and dateFormat of the row whose id is bound at
        // position 5; the id itself is rewritten to the same value.
        return "UPDATE OR ABORT `Settings` SET `id` = ?,`currency` = ?,`subCategoryStatus` = ?,`dateFormat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Settings value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.currency);
        final int _tmp;
        _tmp = value.subCategoryStatus ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.dateFormat);
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM settings";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; the object's id field is left as passed.
      long _result = __insertionAdapterOfSettings.insertAndReturnId(settings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettings.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSettings.handle(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends. acquire hands out the shared
    // statement when it is free, and a fresh one when another call holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every settings row in one statement; on an empty table it changes nothing and
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is freed even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Settings>> getSettings() {
    final String _sql = "select * from settings";
    // Kept until finalize below, since the LiveData reruns the same statement after each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any committed write to settings, including deleteAll, reruns call on Room's query executor
    // while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"settings"}, false, new Callable<List<Settings>>() {
      @Override
      public List<Settings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfSubCategoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryStatus");
          final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
          final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Settings _item;
            final int _tmpCurrency;
            _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            final boolean _tmpSubCategoryStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubCategoryStatus);
            // Any nonzero stored value reads as true: for example, 1 gives true and 0 gives false.
            _tmpSubCategoryStatus = _tmp != 0;
            final int _tmpDateFormat;
            _tmpDateFormat = _cursor.getInt(_cursorIndexOfDateFormat);
            _item = new Settings(_tmpCurrency,_tmpSubCategoryStatus,_tmpDateFormat);
            // The key is read with getInt and set after construction, since the constructor takes
            // only the three setting values.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Settings getSingleSettings() {
    // LIMIT 1 returns at most one row. With several rows, which one comes back is unspecified
    // without ORDER BY, and an empty table gives null.
    final String _sql = "select * from settings limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread; Room rejects this on the main thread unless
    // main-thread queries were allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfSubCategoryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryStatus");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
      final Settings _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCurrency;
        _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
        final boolean _tmpSubCategoryStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubCategoryStatus);
        _tmpSubCategoryStatus = _tmp != 0;
        final int _tmpDateFormat;
        _tmpDateFormat = _cursor.getInt(_cursorIndexOfDateFormat);
        _result = new Settings(_tmpCurrency,_tmpSubCategoryStatus,_tmpDateFormat);
        _result.id = _cursor.getInt(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used once, so it returns to the pool right after the cursor closes.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: the ints and the boolean-as-integer need no type converter.
    return Collections.emptyList();
  }
}
