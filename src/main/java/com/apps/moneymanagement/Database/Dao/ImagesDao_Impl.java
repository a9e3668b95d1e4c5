/*
 * Maps Images objects, each linking one details id to an optional image URL, to and from the
 * Images table. Each write runs in its own transaction through adapters built once in the
 * constructor. insertList writes a whole list in one transaction. Both reads return LiveData that
 * requeries when the images table changes, one over all rows and one filtered by details id.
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

import com.apps.moneymanagement.Database.Entity.Images;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.4's generated code for ImagesDao, written by hand: no annotation processor runs in
 * this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagesDao_Impl implements ImagesDao {
  // Shared by the adapters and both observed queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Images> __insertionAdapterOfImages;

  private final EntityDeletionOrUpdateAdapter<Images> __deletionAdapterOfImages;

  private final EntityDeletionOrUpdateAdapter<Images> __updateAdapterOfImages;

  public ImagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImages = new EntityInsertionAdapter<Images>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 binds as NULL via nullif, so SQLite assigns the key; any other id is kept,
        // and a clash aborts the insert with an exception.
        return "INSERT OR ABORT INTO `Images` (`id`,`detailsId`,`imageUrl`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Images value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.detailsId);
        // A null imageUrl is stored as SQL NULL rather than being passed to the string bind.
        if (value.imageUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageUrl);
        }
      }
    };
    this.__deletionAdapterOfImages = new EntityDeletionOrUpdateAdapter<Images>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an id with no row deletes nothing.
        return "DELETE FROM `Images` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Images value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfImages = new EntityDeletionOrUpdateAdapter<Images>(__db) {
      @Override
      public String createQuery() {
        // Rewrites detailsId and imageUrl of the row with this id; the id is bound again as the
        // WHERE key at position 4, so it stays the same.
        return "UPDATE OR ABORT `Images` SET `id` = ?,`detailsId` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Images value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.detailsId);
        if (value.imageUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageUrl);
        }
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public long insert(final Images images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; the passed object's id is not updated here.
      long _result = __insertionAdapterOfImages.insertAndReturnId(images);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<Images> imagesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element goes through this one transaction: if any insert throws, endTransaction
      // rolls back those already written, so the list lands whole or not at all. An empty list
      // writes no rows.
      __insertionAdapterOfImages.insert(imagesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Images images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfImages.handle(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Images images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImages.handle(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Images>> getAll() {
    // Lower-case table name; SQLite resolves it to Images regardless of case.
    final String _sql = "select * from images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, any committed write to images reruns call on Room's query
    // executor and posts the new list; the statement is reused for every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<Images>>() {
      @Override
      public List<Images> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Images _item;
            final long _tmpDetailsId;
            _tmpDetailsId = _cursor.getLong(_cursorIndexOfDetailsId);
            final String _tmpImageUrl;
            // A NULL column maps back to a Java null, mirroring the null bind on write.
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // The constructor takes detailsId and imageUrl; the key is set afterward through the
            // public id field.
            _item = new Images(_tmpDetailsId,_tmpImageUrl);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          // An empty table gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as the callable, so it returns to the pool only when the
        // callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Images>> getImagesByDetails(final long detailsId) {
    // Filters by the owning details id; an id with no images gives an empty list.
    final String _sql = "select * from images where detailsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, detailsId);
    // Watches the whole images table, so a write to any detail's images reruns this filtered query
    // too.
    return __db.getInvalidationTracker().createLiveData(new String[]{"images"}, false, new Callable<List<Images>>() {
      @Override
      public List<Images> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "detailsId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Images _item;
            final long _tmpDetailsId;
            _tmpDetailsId = _cursor.getLong(_cursorIndexOfDetailsId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item = new Images(_tmpDetailsId,_tmpImageUrl);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor; the bound statement stays for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: every column maps to a long or a String, so no type converter is needed.
    return Collections.emptyList();
  }
}
