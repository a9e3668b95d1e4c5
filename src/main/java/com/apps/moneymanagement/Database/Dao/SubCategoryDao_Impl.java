/*
 * Implements SubCategoryDao on Room's RoomDatabase. The constructor builds three adapters once,
 * and they turn a SubCategory into bound SQL for insert, update and delete, each run inside its
 * own transaction. The two category reads return LiveData that re-runs its query whenever the
 * subcategory table changes, while getSingleSubcategory runs once on the calling thread. Every
 * read maps cursor columns back to a SubCategory by looking up column indexes by name, building
 * the object with the three-argument constructor and then setting id directly.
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

import com.apps.moneymanagement.Database.Entity.SubCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.4's generated code for SubCategoryDao, written by hand: no annotation processor runs in
 * this build.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryDao_Impl implements SubCategoryDao {
  // Shared by all adapters and queries; it also provides the transactions and the invalidation
  // tracking that the LiveData reads rely on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SubCategory> __insertionAdapterOfSubCategory;

  private final EntityDeletionOrUpdateAdapter<SubCategory> __deletionAdapterOfSubCategory;

  private final EntityDeletionOrUpdateAdapter<SubCategory> __updateAdapterOfSubCategory;

  public SubCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategory = new EntityInsertionAdapter<SubCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet saved gets its key from
        // SQLite. For example, id 0 binds NULL and insert returns the new row id, while id 5 is
        // inserted as 5 and, under OR ABORT, a clash with an existing key makes the statement
        // throw.
        return "INSERT OR ABORT INTO `SubCategory` (`id`,`name`,`categoryId`,`order`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategory value) {
        // Positions 1 to 4 follow the column list in createQuery; changing one without the other
        // binds values to the wrong columns.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.categoryId);
        stmt.bindLong(4, value.order);
      }
    };
    this.__deletionAdapterOfSubCategory = new EntityDeletionOrUpdateAdapter<SubCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategory value) {
        // Only the id is bound, so the row is matched by key alone and the other fields of the
        // passed entity are ignored.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfSubCategory = new EntityDeletionOrUpdateAdapter<SubCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SubCategory` SET `id` = ?,`name` = ?,`categoryId` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubCategory value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.categoryId);
        stmt.bindLong(4, value.order);
        // The id is bound twice: position 1 rewrites id with the same value and position 5 picks
        // the row, so the key itself never changes. An id that matches no row updates nothing and
        // raises no error.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public long insert(final SubCategory subCategory) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back before the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSubCategory.insertAndReturnId(subCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SubCategory subCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubCategory.handle(subCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SubCategory subCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSubCategory.handle(subCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SubCategory>> getAllSubCategoriesByCategory(final long categoryId) {
    // order is quoted because it is an SQL keyword; rows with equal order come back in no set
    // order.
    final String _sql = "select * from subcategory where categoryId = ? order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // The tracker re-runs call() while the LiveData is observed and after each change to the
    // subcategory table, reusing the one bound statement every time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subcategory"}, false, new Callable<List<SubCategory>>() {
      @Override
      public List<SubCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // A category with no rows yields an empty list, never null.
          final List<SubCategory> _result = new ArrayList<SubCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubCategory _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new SubCategory(_tmpName,_tmpCategoryId,_tmpOrder);
            // The constructor takes no id, so it is set afterwards from the cursor.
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
        // The statement serves every re-run of call(), so it is released only when this callable
        // is collected, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getNumberOfSubcategoriesByCategory(final long categoryId) {
    final String _sql = "select count(*) from subcategory where categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"subcategory"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) always gives one row, so a category with no subcategories yields 0 rather
          // than null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public SubCategory getSingleSubcategory(final long id) {
    final String _sql = "select * from subcategory where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, unlike the LiveData reads; SubCategoryRepository calls it from
    // an AsyncTask.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final SubCategory _result;
      // id is matched, so at most one row is expected, and only the first is read.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new SubCategory(_tmpName,_tmpCategoryId,_tmpOrder);
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, this statement is used once, so it is released here.
      _statement.release();
    }
  }

  // Empty because every column maps to a long, int or String, which needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
