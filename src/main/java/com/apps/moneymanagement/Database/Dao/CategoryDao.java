package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Category;

import java.util.List;

/**
 * Data-access operations for Category rows; lists come in their order.
 */
public interface CategoryDao {

    /**
     * Returns the new row id.
     */
    long insert(Category category);

    void update(Category category);

    void delete(Category category);

    LiveData<List<Category>> getAllCategoriesByType(int type);

    /**
     * Only the categories of the type that hold at least one subcategory.
     */
    LiveData<List<Category>> getAllCategoriesByTypeWithMultiChild(int type);

    /**
     * Returns null when no row has this id.
     */
    Category getSingleCategory(long id);
}
