package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Bookmark;

import java.util.List;

/**
 * Data-access operations for Bookmark rows; the list comes in their order.
 */
public interface BookmarkDao {

    long insert(Bookmark bookmark);

    void update(Bookmark bookmark);

    void delete(Bookmark bookmark);

    LiveData<List<Bookmark>> getAll();

    long getNumberOfRows();

    LiveData<List<Bookmark>> getBookmarkByTimestamp(String timestamp);
}
