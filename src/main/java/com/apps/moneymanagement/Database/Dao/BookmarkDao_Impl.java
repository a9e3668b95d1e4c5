/*
 * Implements BookmarkDao on top of a RoomDatabase. Three statement adapters built in the
 * constructor turn a Bookmark into bound SQL for insert, update and delete, and each write runs
 * inside its own transaction. The reads rebuild Bookmark objects from a cursor: they look up every
 * column by name, call the constructor, then set id. getAll and getBookmarkByTimestamp return
 * LiveData that Room's invalidation tracker queries again whenever the bookmark table changes,
 * while getNumberOfRows queries once on the caller's thread. Every statement binds its parameters
 * by position, so the SQL text and its bind calls must be changed together.
 */
package com.apps.moneymanagement.Database.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.apps.moneymanagement.Database.Entity.Bookmark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.4's generated code for BookmarkDao, written by hand: no annotation processor runs in
 * this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // Database that every adapter and query runs against; it also supplies the transaction calls and
  // the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Its statement is compiled from createQuery and reused by every insert through this DAO.
  private final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;

  // Deletes by primary key only, so a Bookmark needs nothing but a correct id to be removed.
  private final EntityDeletionOrUpdateAdapter<Bookmark> __deletionAdapterOfBookmark;

  // Rewrites all seventeen columns of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<Bookmark> __updateAdapterOfBookmark;

  // Each adapter pairs a createQuery string with a bind method. A new Bookmark column has to be
  // added to the insert and update text, to both bind methods, and to the cursor reads in both
  // list queries.
  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmark = new EntityInsertionAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a Bookmark that has not been stored yet is not
        // written with the literal key 0. OR ABORT makes a constraint conflict throw instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `Bookmark` (`order`,`id`,`timestamp`,`type`,`accountCategoryId`,`accountSubCategoryId`,`IEcategoryId`,`IEsubCategoryId`,`amount`,`fees`,`contents`,`memo`,`accountCategoryName`,`accountSubCategoryName`,`IEcategoryName`,`IEsubCategoryName`,`repeatType`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        // Bind positions follow the column list in the SQL, where order is 1 and id is 2, so this
        // numbering is not the parameter order of the Bookmark constructor.
        stmt.bindLong(1, value.order);
        stmt.bindLong(2, value.id);
        // The String fields may be null and are then bound as SQL NULL; the numeric fields are
        // primitives and are always bound.
        if (value.timestamp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.timestamp);
        }
        stmt.bindLong(4, value.type);
        stmt.bindLong(5, value.accountCategoryId);
        stmt.bindLong(6, value.accountSubCategoryId);
        stmt.bindLong(7, value.IEcategoryId);
        stmt.bindLong(8, value.IEsubCategoryId);
        stmt.bindDouble(9, value.amount);
        stmt.bindDouble(10, value.fees);
        if (value.contents == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.contents);
        }
        if (value.memo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.memo);
        }
        if (value.accountCategoryName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.accountCategoryName);
        }
        if (value.accountSubCategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.accountSubCategoryName);
        }
        if (value.IEcategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.IEcategoryName);
        }
        if (value.IEsubCategoryName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.IEsubCategoryName);
        }
        stmt.bindLong(17, value.repeatType);
      }
    };
    this.__deletionAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; a Bookmark whose id is 0 or absent from the table deletes nothing
        // and raises no error.
        return "DELETE FROM `Bookmark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfBookmark = new EntityDeletionOrUpdateAdapter<Bookmark>(__db) {
      @Override
      public String createQuery() {
        // id is set along with every other column, but the WHERE clause is bound to the same id,
        // so the key does not change. OR ABORT throws on a constraint conflict.
        return "UPDATE OR ABORT `Bookmark` SET `order` = ?,`id` = ?,`timestamp` = ?,`type` = ?,`accountCategoryId` = ?,`accountSubCategoryId` = ?,`IEcategoryId` = ?,`IEsubCategoryId` = ?,`amount` = ?,`fees` = ?,`contents` = ?,`memo` = ?,`accountCategoryName` = ?,`accountSubCategoryName` = ?,`IEcategoryName` = ?,`IEsubCategoryName` = ?,`repeatType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bookmark value) {
        stmt.bindLong(1, value.order);
        stmt.bindLong(2, value.id);
        if (value.timestamp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.timestamp);
        }
        stmt.bindLong(4, value.type);
        stmt.bindLong(5, value.accountCategoryId);
        stmt.bindLong(6, value.accountSubCategoryId);
        stmt.bindLong(7, value.IEcategoryId);
        stmt.bindLong(8, value.IEsubCategoryId);
        stmt.bindDouble(9, value.amount);
        stmt.bindDouble(10, value.fees);
        if (value.contents == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.contents);
        }
        if (value.memo == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.memo);
        }
        if (value.accountCategoryName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.accountCategoryName);
        }
        if (value.accountSubCategoryName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.accountSubCategoryName);
        }
        if (value.IEcategoryName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.IEcategoryName);
        }
        if (value.IEsubCategoryName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.IEsubCategoryName);
        }
        stmt.bindLong(17, value.repeatType);
        // Position 18 feeds WHERE `id` and must hold the same value as position 2, so that the row
        // is found and keeps its key.
        stmt.bindLong(18, value.id);
      }
    };
  }

  @Override
  public long insert(final Bookmark bookmark) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back, so a failed insert leaves no partial row.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row, which the caller can copy into the object
      // before a later update or delete.
      long _result = __insertionAdapterOfBookmark.insertAndReturnId(bookmark);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object. The count of removed rows is not passed back,
      // so callers cannot tell whether any row matched.
      __deletionAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Bookmark bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the number of changed rows is not returned; a Bookmark with an unknown id
      // changes nothing, silently.
      __updateAdapterOfBookmark.handle(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Bookmark>> getAll() {
    // order is quoted because ORDER is an SQL keyword; rows come back sorted by that column in
    // ascending order.
    final String _sql = "select * from bookmark order by `order`";
    // Acquired once and kept for the life of the LiveData. Every re-run of the Callable reuses it,
    // and it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the bookmark table: an insert, update or delete on it through this
    // database makes Room run call() again and post a fresh list. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmark"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        // Runs on Room's query executor while the LiveData has active observers, not on the thread
        // that called getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // select * gives no fixed column order, so each index is looked up by name. A column
          // missing from the result throws rather than filling the wrong field.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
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
          // Sized from getCount so the list does not grow while rows are added; an empty table
          // yields an empty list, never null.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark _item;
            final String _tmpTimestamp;
            // Each String column is checked with isNull and kept as Java null; the numeric columns
            // below are read straight into primitives.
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
            // order is read last here and is also the constructor's last argument.
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            // The constructor takes every column except id, so id is copied onto the public field
            // afterwards. Without that line a loaded Bookmark would carry id 0, and update or
            // delete on it would match no row.
            _item = new Bookmark(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType,_tmpOrder);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup throws; the statement
          // stays open for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool once the Callable, and with it the LiveData,
        // is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public long getNumberOfRows() {
    // count(*) yields one row even on an empty table, so the else branch that gives 0 only guards
    // an empty cursor.
    final String _sql = "select count(*) from bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the LiveData reads, this query runs synchronously on the calling thread and blocks
    // until the count is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the statement are both freed here, because no LiveData keeps this statement
      // for later runs.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Bookmark>> getBookmarkByTimestamp(final String timestamp) {
    // Matches by exact string equality, so the caller has to pass the same text that was stored in
    // timestamp.
    final String _sql = "select * from bookmark where timestamp = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, timestamp = NULL is never true, so that call
    // yields an empty list, even for bookmarks whose timestamp is null.
    if (timestamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, timestamp);
    }
    // The argument was bound once above, and every re-run after a change to the bookmark table
    // reuses that same value. Observing a different timestamp takes a new call and a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bookmark"}, false, new Callable<List<Bookmark>>() {
      @Override
      public List<Bookmark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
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
          // Uses the same row mapping as getAll; both copies must stay in step with each other and
          // with the Bookmark constructor.
          final List<Bookmark> _result = new ArrayList<Bookmark>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Bookmark _item;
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
            final long _tmpOrder;
            _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
            _item = new Bookmark(_tmpTimestamp,_tmpType,_tmpAccountCategoryId,_tmpAccountSubCategoryId,_tmpIEcategoryId,_tmpIEsubCategoryId,_tmpAmount,_tmpFees,_tmpContents,_tmpMemo,_tmpAccountCategoryName,_tmpAccountSubCategoryName,_tmpIEcategoryName,_tmpIEsubCategoryName,_tmpRepeatType,_tmpOrder);
            // id is filled in after construction, as in getAll.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement along with the Callable, as in getAll.
        _statement.release();
      }
    });
  }

  // Empty because each Bookmark column maps directly to a long, int, double or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
