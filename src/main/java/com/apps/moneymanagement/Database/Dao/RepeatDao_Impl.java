/*
 * Stores Repeat records in the SQLite table `Repeat` through Room and reads them back. The
 * constructor builds one insert adapter, one delete adapter, one update adapter and one shared
 * delete-all statement, all tied to the same RoomDatabase. Each write method runs its adapter or
 * statement inside a transaction of its own on that database. Reads run `select *` and copy every
 * column into a new Repeat, looking each column up by name. getList and getRepeatById read once on
 * the calling thread, while getAll returns LiveData that reruns the query when the table changes.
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

import com.apps.moneymanagement.Database.Entity.Repeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RepeatDao_Impl implements RepeatDao {
  // Database that every adapter, statement and query here runs against; it also supplies the
  // transactions and the invalidation tracker that getAll relies on.
  private final RoomDatabase __db;

  // Holds the prepared INSERT for one Repeat; only insert uses it.
  private final EntityInsertionAdapter<Repeat> __insertionAdapterOfRepeat;

  // Prepared DELETE keyed on repeatId; only delete uses it.
  private final EntityDeletionOrUpdateAdapter<Repeat> __deletionAdapterOfRepeat;

  // Prepared UPDATE keyed on repeatId; only update uses it.
  private final EntityDeletionOrUpdateAdapter<Repeat> __updateAdapterOfRepeat;

  // Reusable DELETE statement for deleteAll; each use must acquire it and release it afterwards so
  // it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RepeatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills each ? in the listed column order, so positions 1 to 18 in bind must stay aligned
    // with the column list in the query.
    this.__insertionAdapterOfRepeat = new EntityInsertionAdapter<Repeat>(__db) {
      @Override
      public String createQuery() {
        // The second placeholder is wrapped in nullif, so a repeatId of 0 is written as NULL and
        // any other value is written unchanged: repeatId 0 becomes NULL, while repeatId 5 stays 5.
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `Repeat` (`nextTimestamp`,`repeatId`,`id`,`timestamp`,`type`,`accountCategoryId`,`accountSubCategoryId`,`IEcategoryId`,`IEsubCategoryId`,`amount`,`fees`,`contents`,`memo`,`accountCategoryName`,`accountSubCategoryName`,`IEcategoryName`,`IEsubCategoryName`,`repeatType`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Repeat value) {
        // String fields are checked for null and bound as SQL NULL; primitive fields such as
        // repeatId, amount and repeatType cannot be null, so they are bound directly.
        if (value.nextTimestamp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.nextTimestamp);
        }
        // Bound as a plain number here; the nullif in the query is what turns 0 into NULL.
        stmt.bindLong(2, value.repeatId);
        stmt.bindLong(3, value.id);
        if (value.timestamp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.timestamp);
        }
        // type and repeatType are ints widened to long for binding; the readers below narrow them
        // back with getInt.
        stmt.bindLong(5, value.type);
        stmt.bindLong(6, value.accountCategoryId);
        stmt.bindLong(7, value.accountSubCategoryId);
        stmt.bindLong(8, value.IEcategoryId);
        stmt.bindLong(9, value.IEsubCategoryId);
        // amount and fees are doubles and are stored as REAL values.
        stmt.bindDouble(10, value.amount);
        stmt.bindDouble(11, value.fees);
        if (value.contents == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.contents);
        }
        if (value.memo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.memo);
        }
        if (value.accountCategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.accountCategoryName);
        }
        if (value.accountSubCategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.accountSubCategoryName);
        }
        if (value.IEcategoryName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.IEcategoryName);
        }
        if (value.IEsubCategoryName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.IEsubCategoryName);
        }
        stmt.bindLong(18, value.repeatType);
      }
    };
    this.__deletionAdapterOfRepeat = new EntityDeletionOrUpdateAdapter<Repeat>(__db) {
      @Override
      public String createQuery() {
        // Only repeatId picks the row to remove, and the other fields of the passed Repeat are
        // ignored. If no row has that repeatId, nothing is deleted and no error is raised.
        return "DELETE FROM `Repeat` WHERE `repeatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Repeat value) {
        stmt.bindLong(1, value.repeatId);
      }
    };
    this.__updateAdapterOfRepeat = new EntityDeletionOrUpdateAdapter<Repeat>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row whose repeatId matches, repeatId included. Parameter
        // 19 is the WHERE key, so this statement has one more placeholder than the insert.
        return "UPDATE OR ABORT `Repeat` SET `nextTimestamp` = ?,`repeatId` = ?,`id` = ?,`timestamp` = ?,`type` = ?,`accountCategoryId` = ?,`accountSubCategoryId` = ?,`IEcategoryId` = ?,`IEsubCategoryId` = ?,`amount` = ?,`fees` = ?,`contents` = ?,`memo` = ?,`accountCategoryName` = ?,`accountSubCategoryName` = ?,`IEcategoryName` = ?,`IEsubCategoryName` = ?,`repeatType` = ? WHERE `repeatId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Repeat value) {
        if (value.nextTimestamp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.nextTimestamp);
        }
        // The same repeatId is bound at 2 and at 19, so the key is rewritten with its own value.
        // For a Repeat with repeatId 7 the statement becomes SET repeatId = 7 ... WHERE repeatId =
        // 7.
        stmt.bindLong(2, value.repeatId);
        stmt.bindLong(3, value.id);
        if (value.timestamp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.timestamp);
        }
        stmt.bindLong(5, value.type);
        stmt.bindLong(6, value.accountCategoryId);
        stmt.bindLong(7, value.accountSubCategoryId);
        stmt.bindLong(8, value.IEcategoryId);
        stmt.bindLong(9, value.IEsubCategoryId);
        stmt.bindDouble(10, value.amount);
        stmt.bindDouble(11, value.fees);
        if (value.contents == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.contents);
        }
        if (value.memo == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.memo);
        }
        if (value.accountCategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.accountCategoryName);
        }
        if (value.accountSubCategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.accountSubCategoryName);
        }
        if (value.IEcategoryName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.IEcategoryName);
        }
        if (value.IEsubCategoryName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.IEsubCategoryName);
        }
        stmt.bindLong(18, value.repeatType);
        // Must stay the last binding, because it fills the WHERE placeholder that follows the 18
        // SET placeholders.
        stmt.bindLong(19, value.repeatId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is unquoted and lowercase, but SQLite matches table names regardless of
        // case, so this targets the same `Repeat` table. With no WHERE clause, every row is
        // removed.
        final String _query = "DELETE FROM repeat";
        return _query;
      }
    };
  }

  // Inserts one Repeat in its own transaction and returns the row id SQLite reports for the new
  // row. If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
  // work back before the exception reaches the caller.
  @Override
  public long insert(final Repeat repeat) {
    // Each write and each synchronous read calls this first; Room raises an error here when the
    // current thread is running a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRepeat.insertAndReturnId(repeat);
      // Must come after the adapter call and before endTransaction; without it, endTransaction
      // discards the change.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching the given Repeat's repeatId in a transaction of its own; if no row
  // matches, the table is left unchanged.
  @Override
  public void delete(final Repeat repeat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRepeat.handle(repeat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all fields of the given Repeat to the row with the same repeatId; if no row has that
  // repeatId, nothing is written and no row is added.
  @Override
  public void update(final Repeat repeat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRepeat.handle(repeat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is returned to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns LiveData holding the full table as a list. The query does not run here; it runs on a
  // background executor when the LiveData is observed and again after each change to the `Repeat`
  // table.
  @Override
  public LiveData<List<Repeat>> getAll() {
    final String _sql = "select * from Repeat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table to watch, and the false
    // argument means each refresh is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Repeat"}, false, new Callable<List<Repeat>>() {
      @Override
      public List<Repeat> call() throws Exception {
        // Each refresh opens a fresh cursor on the same RoomSQLiteQuery, so the statement must
        // stay alive until the callable is finalized rather than being released after the first
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because `select *` does not fix their order; if a column
          // is missing, getColumnIndexOrThrow throws.
          final int _cursorIndexOfNextTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTimestamp");
          final int _cursorIndexOfRepeatId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccountCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCategoryId");
          final int _cursorIndexOfAccountSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubCategoryId");
          final int _cursorIndexOfIEcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "IEcategoryId");
          final int _cursorIndexOfIEsubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "IEsubCategoryId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees");
          final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfAccountCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCategoryName");
          final int _cursorIndexOfAccountSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubCategoryName");
          final int _cursorIndexOfIEcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "IEcategoryName");
          final int _cursorIndexOfIEsubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "IEsubCategoryName");
          final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<Repeat> _result = new ArrayList<Repeat>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Repeat _item;
            _item = new Repeat();
            // String columns keep SQL NULL as Java null, while numeric columns are read without a
            // null check.
            if (_cursor.isNull(_cursorIndexOfNextTimestamp)) {
              _item.nextTimestamp = null;
            } else {
              _item.nextTimestamp = _cursor.getString(_cursorIndexOfNextTimestamp);
            }
            _item.repeatId = _cursor.getLong(_cursorIndexOfRepeatId);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _item.timestamp = null;
            } else {
              _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.accountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
            _item.accountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
            _item.IEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
            _item.IEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
            _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
            _item.fees = _cursor.getDouble(_cursorIndexOfFees);
            if (_cursor.isNull(_cursorIndexOfContents)) {
              _item.contents = null;
            } else {
              _item.contents = _cursor.getString(_cursorIndexOfContents);
            }
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _item.memo = null;
            } else {
              _item.memo = _cursor.getString(_cursorIndexOfMemo);
            }
            if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
              _item.accountCategoryName = null;
            } else {
              _item.accountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
            }
            if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
              _item.accountSubCategoryName = null;
            } else {
              _item.accountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
            }
            if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
              _item.IEcategoryName = null;
            } else {
              _item.IEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
            }
            if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
              _item.IEsubCategoryName = null;
            } else {
              _item.IEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
            }
            _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column read throws; the statement itself
          // stays open for later refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is garbage-collected, that is, once
        // the LiveData no longer holds it.
        _statement.release();
      }
    });
  }

  // Runs the same full-table query once, synchronously on the calling thread, and returns a list
  // that does not follow later changes to the table.
  @Override
  public List<Repeat> getList() {
    final String _sql = "select * from Repeat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNextTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTimestamp");
      final int _cursorIndexOfRepeatId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccountCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCategoryId");
      final int _cursorIndexOfAccountSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubCategoryId");
      final int _cursorIndexOfIEcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "IEcategoryId");
      final int _cursorIndexOfIEsubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "IEsubCategoryId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfAccountCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCategoryName");
      final int _cursorIndexOfAccountSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubCategoryName");
      final int _cursorIndexOfIEcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "IEcategoryName");
      final int _cursorIndexOfIEsubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "IEsubCategoryName");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final List<Repeat> _result = new ArrayList<Repeat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Repeat _item;
        _item = new Repeat();
        if (_cursor.isNull(_cursorIndexOfNextTimestamp)) {
          _item.nextTimestamp = null;
        } else {
          _item.nextTimestamp = _cursor.getString(_cursorIndexOfNextTimestamp);
        }
        _item.repeatId = _cursor.getLong(_cursorIndexOfRepeatId);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _item.timestamp = null;
        } else {
          _item.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.accountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
        _item.accountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
        _item.IEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
        _item.IEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
        _item.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.fees = _cursor.getDouble(_cursorIndexOfFees);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _item.contents = null;
        } else {
          _item.contents = _cursor.getString(_cursorIndexOfContents);
        }
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _item.memo = null;
        } else {
          _item.memo = _cursor.getString(_cursorIndexOfMemo);
        }
        if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
          _item.accountCategoryName = null;
        } else {
          _item.accountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
          _item.accountSubCategoryName = null;
        } else {
          _item.accountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
          _item.IEcategoryName = null;
        } else {
          _item.IEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
          _item.IEsubCategoryName = null;
        } else {
          _item.IEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
        }
        _item.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, because this query runs only
      // once.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose id equals the argument, or null when no row matches; if several
  // rows share that id, the rest are ignored.
  @Override
  public Repeat getRepeatById(final long id) {
    // The filter is on id, not on repeatId, which is the key used by delete and update.
    final String _sql = "select * from repeat where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder positions start at 1, so the single argument goes into slot 1 of a statement
    // acquired with room for one argument.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNextTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "nextTimestamp");
      final int _cursorIndexOfRepeatId = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAccountCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCategoryId");
      final int _cursorIndexOfAccountSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubCategoryId");
      final int _cursorIndexOfIEcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "IEcategoryId");
      final int _cursorIndexOfIEsubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "IEsubCategoryId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfFees = CursorUtil.getColumnIndexOrThrow(_cursor, "fees");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfAccountCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCategoryName");
      final int _cursorIndexOfAccountSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSubCategoryName");
      final int _cursorIndexOfIEcategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "IEcategoryName");
      final int _cursorIndexOfIEsubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "IEsubCategoryName");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final Repeat _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new Repeat();
        if (_cursor.isNull(_cursorIndexOfNextTimestamp)) {
          _result.nextTimestamp = null;
        } else {
          _result.nextTimestamp = _cursor.getString(_cursorIndexOfNextTimestamp);
        }
        _result.repeatId = _cursor.getLong(_cursorIndexOfRepeatId);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _result.timestamp = null;
        } else {
          _result.timestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.accountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
        _result.accountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
        _result.IEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
        _result.IEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
        _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.fees = _cursor.getDouble(_cursorIndexOfFees);
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _result.contents = null;
        } else {
          _result.contents = _cursor.getString(_cursorIndexOfContents);
        }
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _result.memo = null;
        } else {
          _result.memo = _cursor.getString(_cursorIndexOfMemo);
        }
        if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
          _result.accountCategoryName = null;
        } else {
          _result.accountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
          _result.accountSubCategoryName = null;
        } else {
          _result.accountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
          _result.IEcategoryName = null;
        } else {
          _result.IEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
        }
        if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
          _result.IEsubCategoryName = null;
        } else {
          _result.IEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
        }
        _result.repeatType = _cursor.getInt(_cursorIndexOfRepeatType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An empty list tells Room this DAO needs no type converters, because every field maps directly
  // to a string, long, int or double column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
