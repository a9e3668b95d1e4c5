/*
 * Passes category queries and edits from screens through to a CategoryRepository, one per
 * ViewModel.
 */
package com.apps.moneymanagement.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Repository.CategoryRepository;

import java.util.List;

public class CategoryViewModel extends AndroidViewModel
{
    private CategoryRepository categoryRepository;

    public CategoryViewModel(Application application)
    {
        super(application);

        // Built from the Application rather than an activity, so the repository survives screen
        // rotation along with the ViewModel.
        categoryRepository = new CategoryRepository(application);
    }

    public LiveData<List<Category>> getAllCategoriesByType(int type)
    {
        return categoryRepository.getAllCategoriesByType(type);
    }
    /**
     * The account picker's list: only the categories that hold subcategories.
     */
    public LiveData<List<Category>> getAllCategoriesByTypeWithMultiChild(int type)
    {
        return categoryRepository.getAllCategoriesByTypeWithMultiChild(type);
    }
    /**
     * Hands back the repository's long result directly. update and delete return nothing, so
     * callers cannot tell from here whether they took effect.
     */
    public long insert(Category category) { return categoryRepository.insert(category); }
    public void update(Category category)
    {
        categoryRepository.update(category);
    }
    public void delete(Category category)
    {
        categoryRepository.delete(category);
    }
    /**
     * Blocks until read; null when no category has the id.
     */
    public Category getSingleCategory(long id)
    {
        return categoryRepository.getSingleCategory(id);
    }
}
