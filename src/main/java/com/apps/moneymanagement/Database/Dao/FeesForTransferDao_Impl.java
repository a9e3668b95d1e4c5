/*
 * Maps FeesForTransfer objects to and from the FeesForTransfer table, where each row pairs a
 * transfer details id with a fee details id. The constructor builds one insert, one delete and one
 * update adapter on the shared database. Each write method wraps its adapter call in its own
 * transaction, so a thrown error rolls the write back. getAll and getSingleFeesForTransfer return
 * LiveData that requeries when the table changes. The two lookups by one id run once on the
 * calling thread and return null when no row matches.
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

import com.apps.moneymanagement.Database.Entity.FeesForTransfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.4's generated code for FeesForTransferDao, written by hand: no annotation processor runs in
 * this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeesForTransferDao_Impl implements FeesForTransferDao {
  // Shared by the three adapters and every query; all transactions and invalidation tracking go
  // through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeesForTransfer> __insertionAdapterOfFeesForTransfer;

  private final EntityDeletionOrUpdateAdapter<FeesForTransfer> __deletionAdapterOfFeesForTransfer;

  private final EntityDeletionOrUpdateAdapter<FeesForTransfer> __updateAdapterOfFeesForTransfer;

  public FeesForTransferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeesForTransfer = new EntityInsertionAdapter<FeesForTransfer>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid, while a nonzero id
        // is stored as given. An id already in the table aborts the statement with an exception.
        return "INSERT OR ABORT INTO `FeesForTransfer` (`id`,`transferDetailsId`,`feesDetailsId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeesForTransfer value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.transferDetailsId);
        stmt.bindLong(3, value.feesDetailsId);
      }
    };
    this.__deletionAdapterOfFeesForTransfer = new EntityDeletionOrUpdateAdapter<FeesForTransfer>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row; the other fields of the passed object are ignored, and
        // an id with no row deletes nothing without error.
        return "DELETE FROM `FeesForTransfer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeesForTransfer value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFeesForTransfer = new EntityDeletionOrUpdateAdapter<FeesForTransfer>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself, so the row keeps its key while both detail ids are
        // overwritten; an id with no row changes nothing.
        return "UPDATE OR ABORT `FeesForTransfer` SET `id` = ?,`transferDetailsId` = ?,`feesDetailsId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeesForTransfer value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.transferDetailsId);
        stmt.bindLong(3, value.feesDetailsId);
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public long insert(final FeesForTransfer feesForTransfer) {
    // Room's check that this blocking call is not made from a context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned, which is the generated key when the id was 0; the
      // passed object's id field is not changed here.
      long _result = __insertionAdapterOfFeesForTransfer.insertAndReturnId(feesForTransfer);
      // Marked successful only after the insert returned; if it threw, endTransaction in finally
      // rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FeesForTransfer feesForTransfer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeesForTransfer.handle(feesForTransfer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeesForTransfer feesForTransfer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFeesForTransfer.handle(feesForTransfer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FeesForTransfer>> getAll() {
    // SQLite matches table names regardless of case, so this lower-case name reads the
    // FeesForTransfer table.
    final String _sql = "select * from feesfortransfer";
    // Taken from Room's statement pool with zero arguments; it is kept for every rerun of the
    // query and only returned in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData has observers, any committed write to this table reruns call on Room's
    // query executor, outside a transaction because the flag is false.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feesfortransfer"}, false, new Callable<List<FeesForTransfer>>() {
      @Override
      public List<FeesForTransfer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTransferDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDetailsId");
          final int _cursorIndexOfFeesDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "feesDetailsId");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<FeesForTransfer> _result = new ArrayList<FeesForTransfer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FeesForTransfer _item;
            final long _tmpTransferDetailsId;
            _tmpTransferDetailsId = _cursor.getLong(_cursorIndexOfTransferDetailsId);
            final long _tmpFeesDetailsId;
            _tmpFeesDetailsId = _cursor.getLong(_cursorIndexOfFeesDetailsId);
            // The constructor takes only the two detail ids, so the key is set afterward through
            // the public id field.
            _item = new FeesForTransfer(_tmpTransferDetailsId,_tmpFeesDetailsId);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes per run; the statement must survive for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to the pool once the callable is collected, since the
        // LiveData may rerun it any number of times before that.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<FeesForTransfer> getSingleFeesForTransfer(final long transferDetailsId, final long feesDetailsId) {
    final String _sql = "select * from feesfortransfer where transferDetailsId = ? and feesDetailsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transferDetailsId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, feesDetailsId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"feesfortransfer"}, false, new Callable<FeesForTransfer>() {
      @Override
      public FeesForTransfer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTransferDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDetailsId");
          final int _cursorIndexOfFeesDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "feesDetailsId");
          final FeesForTransfer _result;
          // Only the first row is read; with no matching pair the LiveData's value becomes null,
          // e.g. after that pairing is deleted.
          if(_cursor.moveToFirst()) {
            final long _tmpTransferDetailsId;
            _tmpTransferDetailsId = _cursor.getLong(_cursorIndexOfTransferDetailsId);
            final long _tmpFeesDetailsId;
            _tmpFeesDetailsId = _cursor.getLong(_cursorIndexOfFeesDetailsId);
            _result = new FeesForTransfer(_tmpTransferDetailsId,_tmpFeesDetailsId);
            _result.id = _cursor.getLong(_cursorIndexOfId);
          } else {
            _result = null;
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
  public FeesForTransfer getFeesDetailsByTransfer(final long transferDetailsId) {
    // Runs synchronously: Room refuses this on the main thread unless main-thread queries were
    // allowed when the database was built.
    final String _sql = "select * from feesfortransfer where transferDetailsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transferDetailsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransferDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDetailsId");
      final int _cursorIndexOfFeesDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "feesDetailsId");
      final FeesForTransfer _result;
      // Without ORDER BY, if several rows share this transfer id, SQLite decides which comes
      // first; no row gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpTransferDetailsId;
        _tmpTransferDetailsId = _cursor.getLong(_cursorIndexOfTransferDetailsId);
        final long _tmpFeesDetailsId;
        _tmpFeesDetailsId = _cursor.getLong(_cursorIndexOfFeesDetailsId);
        _result = new FeesForTransfer(_tmpTransferDetailsId,_tmpFeesDetailsId);
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it goes back to the pool
      // right after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public FeesForTransfer getTransferDetailsByFees(final long feesDetailsId) {
    // Reverse of getFeesDetailsByTransfer: finds the pairing from the fee's side, with the same
    // first-row and null rules.
    final String _sql = "select * from feesfortransfer where feesDetailsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feesDetailsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTransferDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "transferDetailsId");
      final int _cursorIndexOfFeesDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "feesDetailsId");
      final FeesForTransfer _result;
      if(_cursor.moveToFirst()) {
        final long _tmpTransferDetailsId;
        _tmpTransferDetailsId = _cursor.getLong(_cursorIndexOfTransferDetailsId);
        final long _tmpFeesDetailsId;
        _tmpFeesDetailsId = _cursor.getLong(_cursorIndexOfFeesDetailsId);
        _result = new FeesForTransfer(_tmpTransferDetailsId,_tmpFeesDetailsId);
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column here binds and reads as a plain long, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
