/*
 * Serves subcategory lists, counts, single lookups and edits for one parent category at a time by
 * handing each call to a SubCategoryRepository.
 */
package com.apps.moneymanagement.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.Database.Repository.SubCategoryRepository;

import java.util.List;

public class SubCategoryViewModel extends AndroidViewModel
{
    private SubCategoryRepository subCategoryRepository;

    public SubCategoryViewModel(Application application)
    {
        super(application);

        subCategoryRepository = new SubCategoryRepository(application);
    }

    /**
     * Both queries take the parent category's id. The count also comes as LiveData, so a screen
     * can observe it alongside the list.
     */
    public LiveData<List<SubCategory>> getAllSubCategoriesByCategory(long categoryId)
    {
        return subCategoryRepository.getAllSubCategoriesByCategory(categoryId);
    }
    public LiveData<Integer> getNumberOfSubcategoriesByCategory(long categoryId)
    {
        return subCategoryRepository.getNumberOfSubcategoriesByCategory(categoryId);
    }
    /**
     * insert hands back the repository's long result, while update and delete return nothing.
     */
    public long insert(SubCategory subCategory) { return subCategoryRepository.insert(subCategory); }
    public void update(SubCategory subCategory)
    {
        subCategoryRepository.update(subCategory);
    }
    public void delete(SubCategory subCategory)
    {
        subCategoryRepository.delete(subCategory);
    }
    /**
     * Blocks until read; null when no subcategory has the id.
     */
    public SubCategory getSingleSubcategory(long id)
    {
        return subCategoryRepository.getSingleSubcategory(id);
    }
}
