/*
 * Declares the writes and reads on Details rows. Every list read is LiveData, filtered by a
 * timestamp range, by a category with account type, or by a subcategory; the lookup by id returns
 * directly.
 */
package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Details;

import java.util.List;

/**
 * Data-access operations for Details rows; DetailsDao_Impl holds the SQL.
 */
public interface DetailsDao {

    long insert(Details details);

    void delete(Details details);

    void update(Details details);

    void deleteAll();

    LiveData<List<Details>> getAll();

    LiveData<List<Details>> getDetailsByTimestamp(String startTimestamp, String endTimestamp);

    LiveData<List<Details>> getDetailsByCategory(long categoryId, int accountType);

    LiveData<List<Details>> getDetailsBySubcategory(long id);

    Details getDetailsById(long detailsId);
}
