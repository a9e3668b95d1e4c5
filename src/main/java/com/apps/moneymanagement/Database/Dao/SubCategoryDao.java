package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.SubCategory;

import java.util.List;

/**
 * Data-access operations for SubCategory rows; lists come in their order.
 */
public interface SubCategoryDao {

    long insert(SubCategory subCategory);

    void update(SubCategory subCategory);

    void delete(SubCategory subCategory);

    LiveData<List<SubCategory>> getAllSubCategoriesByCategory(long categoryId);

    LiveData<Integer> getNumberOfSubcategoriesByCategory(long categoryId);

    /**
     * Returns null when no row has this id.
     */
    SubCategory getSingleSubcategory(long id);
}
