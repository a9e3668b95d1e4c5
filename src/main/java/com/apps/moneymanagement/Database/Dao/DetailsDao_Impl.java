/*
 * Stores and reads Details rows in the SQLite table `Details` through Room, implementing
 * DetailsDao. The constructor builds four reusable statement helpers: insert, delete by id,
 * full-row update by id, and delete all. Each write method runs one of them inside a transaction
 * that commits only if the statement finishes without throwing. Four query methods return LiveData
 * that runs its query again after writes to the details table while it has observers;
 * getDetailsById queries once on the calling thread. Every read maps cursor columns by name into a
 * Details built from fifteen values, and sets the id afterwards.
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

import com.apps.moneymanagement.Database.Entity.Details;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailsDao_Impl implements DetailsDao {
  // The database that every statement, transaction and invalidation tracker in this class goes
  // through. It is supplied by the caller and is never closed here.
  private final RoomDatabase __db;

  // Built once in the constructor. It binds all sixteen columns of a Details and returns the row
  // id of the inserted row.
  private final EntityInsertionAdapter<Details> __insertionAdapterOfDetails;

  // Deletes by id only, so every other field of the passed Details is ignored.
  private final EntityDeletionOrUpdateAdapter<Details> __deletionAdapterOfDetails;

  // Rewrites every column of the row whose id matches the passed Details.
  private final EntityDeletionOrUpdateAdapter<Details> __updateAdapterOfDetails;

  // Holds the single delete-all statement. deleteAll must pair each acquire with a release so the
  // statement can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only prepares the statement helpers; no SQL runs against the database until one of the DAO
  // methods is called.
  public DetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetails = new EntityInsertionAdapter<Details>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Details whose id is still 0 gets an id the
        // database chooses, while any other id is inserted as given. OR ABORT makes a clash with
        // an existing row throw instead of replacing it. The placeholder order here must match the
        // bind indexes below.
        return "INSERT OR ABORT INTO `Details` (`id`,`timestamp`,`type`,`accountCategoryId`,`accountSubCategoryId`,`IEcategoryId`,`IEsubCategoryId`,`amount`,`fees`,`contents`,`memo`,`accountCategoryName`,`accountSubCategoryName`,`IEcategoryName`,`IEsubCategoryName`,`repeatType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Details value) {
        // Index 1 feeds the nullif above. For example, id 0 binds 0 and the stored id comes from
        // the database, while id 42 binds and stores 42.
        stmt.bindLong(1, value.id);
        // Each String field is checked first because bindString rejects null; a null field is
        // stored as SQL NULL.
        if (value.timestamp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.timestamp);
        }
        // Primitive fields cannot be null, so they are bound directly; indexes 3 to 9 follow the
        // column list order.
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.accountCategoryId);
        stmt.bindLong(5, value.accountSubCategoryId);
        stmt.bindLong(6, value.IEcategoryId);
        stmt.bindLong(7, value.IEsubCategoryId);
        // amount and fees are bound as doubles, so a value such as 0.1 keeps binary floating-point
        // rounding when stored and read back.
        stmt.bindDouble(8, value.amount);
        stmt.bindDouble(9, value.fees);
        if (value.contents == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.contents);
        }
        if (value.memo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.memo);
        }
        if (value.accountCategoryName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.accountCategoryName);
        }
        if (value.accountSubCategoryName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.accountSubCategoryName);
        }
        if (value.IEcategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.IEcategoryName);
        }
        if (value.IEsubCategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.IEsubCategoryName);
        }
        // repeatType fills the sixteenth and last placeholder. Adding a column means extending
        // both the column list and these indexes, and the update binder as well.
        stmt.bindLong(16, value.repeatType);
      }
    };
    this.__deletionAdapterOfDetails = new EntityDeletionOrUpdateAdapter<Details>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; if no stored row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `Details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Details value) {
        // Only one placeholder exists, so only the id of the passed object is read.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDetails = new EntityDeletionOrUpdateAdapter<Details>(__db) {
      @Override
      public String createQuery() {
        // Sets id to the same value it matches on, so the row keeps its id. OR ABORT makes a
        // constraint clash throw, which rolls back the caller's transaction.
        return "UPDATE OR ABORT `Details` SET `id` = ?,`timestamp` = ?,`type` = ?,`accountCategoryId` = ?,`accountSubCategoryId` = ?,`IEcategoryId` = ?,`IEsubCategoryId` = ?,`amount` = ?,`fees` = ?,`contents` = ?,`memo` = ?,`accountCategoryName` = ?,`accountSubCategoryName` = ?,`IEcategoryName` = ?,`IEsubCategoryName` = ?,`repeatType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Details value) {
        // Indexes 1 to 16 mirror the insert binder exactly, so a change to one binder must also be
        // made in the other.
        stmt.bindLong(1, value.id);
        if (value.timestamp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.timestamp);
        }
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.accountCategoryId);
        stmt.bindLong(5, value.accountSubCategoryId);
        stmt.bindLong(6, value.IEcategoryId);
        stmt.bindLong(7, value.IEsubCategoryId);
        stmt.bindDouble(8, value.amount);
        stmt.bindDouble(9, value.fees);
        if (value.contents == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.contents);
        }
        if (value.memo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.memo);
        }
        if (value.accountCategoryName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.accountCategoryName);
        }
        if (value.accountSubCategoryName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.accountSubCategoryName);
        }
        if (value.IEcategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.IEcategoryName);
        }
        if (value.IEsubCategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.IEsubCategoryName);
        }
        stmt.bindLong(16, value.repeatType);
        // The seventeenth placeholder is the WHERE id. For example, a Details with id 42 rewrites
        // only row 42, and an id that is not stored updates nothing without error.
        stmt.bindLong(17, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lowercase details names the same table as `Details` because SQLite table names are
        // case-insensitive. With no WHERE clause, every row is removed.
        final String _query = "DELETE FROM details";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Details details) {
    // Fails fast if the thread is inside a suspending transaction, before any database work or
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic. If insertAndReturnId throws, for example on an OR
    // ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // Returns the row id of the new row, which for a Details with id 0 is the id the database
      // assigned. The id field of the passed object is not set by this call.
      final long _result = __insertionAdapterOfDetails.insertAndReturnId(details);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path so the transaction never stays open; without a prior successful mark it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Details details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE. The affected-row count is not returned, so the
      // caller cannot tell whether a row was actually removed.
      __deletionAdapterOfDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Details details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict under OR ABORT throws here, so the successful mark below is skipped and the
      // finally block rolls back.
      __updateAdapterOfDetails.handle(details);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction so one compiled statement can be shared across calls. It is
    // released only after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows, but the removal is kept only once setTransactionSuccessful is reached.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the delete throws, so later
      // deleteAll calls can still acquire it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Details>> getAll() {
    // There is no ORDER BY, so the list order is whatever SQLite returns and callers must not rely
    // on it.
    final String _sql = "select * from details";
    // Takes a pooled statement with zero bind arguments. It is kept until the Callable below is
    // finalized, because the LiveData may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the details table: the Callable runs when the LiveData becomes active and again
    // after writes to that table. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"details"}, false, new Callable<List<Details>>() {
      @Override
      public List<Details> call() throws Exception {
        // false leaves the cursor uncopied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name on each run. getColumnIndexOrThrow throws if a
          // column is missing from the result, for example after a schema change that renamed it.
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
          // Pre-sized to the row count. An empty table yields an empty list, never null.
          final List<Details> _result = new ArrayList<Details>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Details _item;
            final String _tmpTimestamp;
            // Nullable text columns go through isNull so that SQL NULL maps to a Java null.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final int _tmpType;
            // Numeric columns are read without a null check because the Details values they feed
            // are primitives.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpAccountCategoryId;
            _tmpAccountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
            final long _tmpAccountSubCategoryId;
            _tmpAccountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
            final long _tmpIEcategoryId;
            _tmpIEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
            final long _tmpIEsubCategoryId;
            _tmpIEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
            final double _tmpAmount;
            // amount and fees come back as doubles, matching how the insert and update binders
            // store them.
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpFees;
            _tmpFees = _cursor.getDouble(_cursorIndexOfFees);
            final String _tmpContents;
            if (_cursor.isNull(_cursorIndexOfContents)) {
              _tmpContents = null;
            } else {
              _tmpContents = _cursor.getString(_cursorIndexOfContents);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final String _tmpAccountCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
              _tmpAccountCategoryName = null;
            } else {
              _tmpAccountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
            }
            final String _tmpAccountSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
              _tmpAccountSubCategoryName = null;
            } else {
              _tmpAccountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
            }
            final String _tmpIEcategoryName;
            if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
              _tmpIEcategoryName = null;
            } else {
              _tmpIEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
            }
            final String _tmpIEsubCategoryName;
            if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
              _tmpIEsubCategoryName = null;
            } else {
              _tmpIEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
            }
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            // The constructor takes fifteen values in column order but not the id, so the id has
            // to be set on the next line.
            _item = new Details(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType);
            // Sets the stored id so that passing this object back to update or delete targets the
            // same row.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          // A new list is built on each run, so observers receive a fresh list after every table
          // change.
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when the Callable is collected, since the LiveData may
        // run the query again any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Details>> getDetailsByTimestamp(final String startTimestamp,
      final String endTimestamp) {
    // Both bounds are inclusive and compared as text, so matching follows string order. With
    // bounds "a" and "c", the values "b" and "c" match but "ca" does not, because "ca" sorts after
    // "c".
    final String _sql = "select * from details where timestamp >= ? and timestamp <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null bound binds SQL NULL. A comparison with NULL is never true, so if either bound is
    // null the list is empty.
    if (startTimestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTimestamp);
    }
    // Both arguments are bound once, here. Every later run of the LiveData reuses these bounds, so
    // a different range needs a new call.
    _argIndex = 2;
    if (endTimestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTimestamp);
    }
    // Runs again after any write to details, including writes to rows outside the range, so
    // observers can receive a list whose contents are unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"details"}, false, new Callable<List<Details>>() {
      @Override
      public List<Details> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column mapping as getAll; a change to the Details columns has to be
          // repeated in every such block.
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
          // An empty range, or a null bound, yields an empty list rather than null.
          final List<Details> _result = new ArrayList<Details>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Details _item;
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpAccountCategoryId;
            _tmpAccountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
            final long _tmpAccountSubCategoryId;
            _tmpAccountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
            final long _tmpIEcategoryId;
            _tmpIEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
            final long _tmpIEsubCategoryId;
            _tmpIEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpFees;
            _tmpFees = _cursor.getDouble(_cursorIndexOfFees);
            final String _tmpContents;
            if (_cursor.isNull(_cursorIndexOfContents)) {
              _tmpContents = null;
            } else {
              _tmpContents = _cursor.getString(_cursorIndexOfContents);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final String _tmpAccountCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
              _tmpAccountCategoryName = null;
            } else {
              _tmpAccountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
            }
            final String _tmpAccountSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
              _tmpAccountSubCategoryName = null;
            } else {
              _tmpAccountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
            }
            final String _tmpIEcategoryName;
            if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
              _tmpIEcategoryName = null;
            } else {
              _tmpIEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
            }
            final String _tmpIEsubCategoryName;
            if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
              _tmpIEsubCategoryName = null;
            } else {
              _tmpIEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
            }
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            // The id is left out of the constructor here as well and is set on the next line.
            _item = new Details(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on each run, while the statement stays open for the life of the
          // LiveData.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement with its bound range once the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Details>> getDetailsByCategory(final long categoryId, final int accountType) {
    // Matches rows whose type is at least accountType and whose category id equals categoryId in
    // either the account column or the IE column. For example, accountType 1 and categoryId 7
    // return a row with type 2 and IEcategoryId 7, but not a row with type 0.
    final String _sql = "select * from details where  type >= ? and (accountCategoryId == ? or IEcategoryId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // accountType fills the first placeholder even though it is the second parameter; the
    // placeholder order, not the parameter order, decides the binding.
    _statement.bindLong(_argIndex, accountType);
    _argIndex = 2;
    // categoryId is bound twice because the SQL tests it in both halves of the OR.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    // The tracker watches the whole details table, so any insert, update or delete runs this
    // filtered query again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"details"}, false, new Callable<List<Details>>() {
      @Override
      public List<Details> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The list holds only the rows that passed the type and category filter.
          final List<Details> _result = new ArrayList<Details>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Details _item;
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpAccountCategoryId;
            _tmpAccountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
            final long _tmpAccountSubCategoryId;
            _tmpAccountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
            final long _tmpIEcategoryId;
            _tmpIEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
            final long _tmpIEsubCategoryId;
            _tmpIEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpFees;
            _tmpFees = _cursor.getDouble(_cursorIndexOfFees);
            final String _tmpContents;
            if (_cursor.isNull(_cursorIndexOfContents)) {
              _tmpContents = null;
            } else {
              _tmpContents = _cursor.getString(_cursorIndexOfContents);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final String _tmpAccountCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
              _tmpAccountCategoryName = null;
            } else {
              _tmpAccountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
            }
            final String _tmpAccountSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
              _tmpAccountSubCategoryName = null;
            } else {
              _tmpAccountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
            }
            final String _tmpIEcategoryName;
            if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
              _tmpIEcategoryName = null;
            } else {
              _tmpIEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
            }
            final String _tmpIEsubCategoryName;
            if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
              _tmpIEsubCategoryName = null;
            } else {
              _tmpIEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
            }
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            _item = new Details(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType);
            // The stored id is copied so that the returned objects can be passed back to update or
            // delete.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement, with its three bound values, once the Callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Details>> getDetailsBySubcategory(final long id) {
    // One id is tested against both subcategory columns, with no type filter, so a row matches if
    // either column equals id.
    final String _sql = "select * from details where (accountSubCategoryId == ? or IEsubCategoryId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same value fills placeholders 1 and 2, one for each side of the OR.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // The query runs again on any write to details while observed, even when the changed row has
    // another subcategory.
    return __db.getInvalidationTracker().createLiveData(new String[]{"details"}, false, new Callable<List<Details>>() {
      @Override
      public List<Details> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Rows whose subcategory columns both differ from id are skipped, so an unknown id
          // yields an empty list.
          final List<Details> _result = new ArrayList<Details>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Details _item;
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpAccountCategoryId;
            _tmpAccountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
            final long _tmpAccountSubCategoryId;
            _tmpAccountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
            final long _tmpIEcategoryId;
            _tmpIEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
            final long _tmpIEsubCategoryId;
            _tmpIEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final double _tmpFees;
            _tmpFees = _cursor.getDouble(_cursorIndexOfFees);
            final String _tmpContents;
            if (_cursor.isNull(_cursorIndexOfContents)) {
              _tmpContents = null;
            } else {
              _tmpContents = _cursor.getString(_cursorIndexOfContents);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final String _tmpAccountCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
              _tmpAccountCategoryName = null;
            } else {
              _tmpAccountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
            }
            final String _tmpAccountSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
              _tmpAccountSubCategoryName = null;
            } else {
              _tmpAccountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
            }
            final String _tmpIEcategoryName;
            if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
              _tmpIEcategoryName = null;
            } else {
              _tmpIEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
            }
            final String _tmpIEsubCategoryName;
            if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
              _tmpIEsubCategoryName = null;
            } else {
              _tmpIEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
            }
            final int _tmpRepeatType;
            _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
            _item = new Details(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType);
            // Copies the stored id, as in the other list queries.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the Callable is collected, since the LiveData may run
        // the query again before that.
        _statement.release();
      }
    });
  }

  @Override
  public Details getDetailsById(final long detailsId) {
    // Looks up one row by id and runs once, synchronously, on the calling thread, unlike the
    // LiveData queries above.
    final String _sql = "select * from details where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detailsId);
    // Fails fast when called from inside a suspending transaction, before the query runs.
    __db.assertNotSuspendingTransaction();
    // Queried directly rather than through the invalidation tracker, so the result is a snapshot
    // that does not update after later writes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final Details _result;
      // Only the first row is read. If no row has detailsId, moveToFirst returns false and null is
      // returned, so callers must handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpAccountCategoryId;
        _tmpAccountCategoryId = _cursor.getLong(_cursorIndexOfAccountCategoryId);
        final long _tmpAccountSubCategoryId;
        _tmpAccountSubCategoryId = _cursor.getLong(_cursorIndexOfAccountSubCategoryId);
        final long _tmpIEcategoryId;
        _tmpIEcategoryId = _cursor.getLong(_cursorIndexOfIEcategoryId);
        final long _tmpIEsubCategoryId;
        _tmpIEsubCategoryId = _cursor.getLong(_cursorIndexOfIEsubCategoryId);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final double _tmpFees;
        _tmpFees = _cursor.getDouble(_cursorIndexOfFees);
        final String _tmpContents;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmpContents = null;
        } else {
          _tmpContents = _cursor.getString(_cursorIndexOfContents);
        }
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final String _tmpAccountCategoryName;
        if (_cursor.isNull(_cursorIndexOfAccountCategoryName)) {
          _tmpAccountCategoryName = null;
        } else {
          _tmpAccountCategoryName = _cursor.getString(_cursorIndexOfAccountCategoryName);
        }
        final String _tmpAccountSubCategoryName;
        if (_cursor.isNull(_cursorIndexOfAccountSubCategoryName)) {
          _tmpAccountSubCategoryName = null;
        } else {
          _tmpAccountSubCategoryName = _cursor.getString(_cursorIndexOfAccountSubCategoryName);
        }
        final String _tmpIEcategoryName;
        if (_cursor.isNull(_cursorIndexOfIEcategoryName)) {
          _tmpIEcategoryName = null;
        } else {
          _tmpIEcategoryName = _cursor.getString(_cursorIndexOfIEcategoryName);
        }
        final String _tmpIEsubCategoryName;
        if (_cursor.isNull(_cursorIndexOfIEsubCategoryName)) {
          _tmpIEsubCategoryName = null;
        } else {
          _tmpIEsubCategoryName = _cursor.getString(_cursorIndexOfIEsubCategoryName);
        }
        final int _tmpRepeatType;
        _tmpRepeatType = _cursor.getInt(_cursorIndexOfRepeatType);
        _result = new Details(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType);
        // Sets the id on the single result so that it can be passed straight to update or delete.
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, unlike the LiveData queries, because this statement runs only
      // once.
      _statement.release();
    }
  }

  // Returns an empty list because every Details column maps straight to a String or primitive, so
  // no type converters are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
