/*
 * Gives callers SubCategory data through SubCategoryDao_Impl without running queries on their
 * thread. insert and getSingleSubcategory each start an AsyncTask and block on get(), so their
 * result is ready on return; update and delete start one and return at once. Since execute queues
 * every task on AsyncTask's single serial executor, a later blocking call here runs after any
 * earlier write. The two category reads pass the DAO's LiveData straight through, because Room
 * already runs those queries off the caller's thread.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.SubCategoryDao;
import com.apps.moneymanagement.Database.Entity.SubCategory;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Wraps SubCategoryDao; insert and the single-row lookup wait for their background task, update
 * and delete do not.
 */
public class SubCategoryRepository {
    private SubCategoryDao subCategoryDao;

    public SubCategoryRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        subCategoryDao = database.subCategoryDao();
    }

    /**
     * Waits on get() for the generated id; on failure or interruption 0 is returned.
     */
    public long insert(SubCategory subCategory) {
        try {
            // Traced: a new SubCategory has id 0, which SubCategoryDao_Impl binds as NULL, so the
            // returned value is the new row id. If the insert aborts, doInBackground throws, get()
            // raises ExecutionException and 0 comes back.
            return new InsertSubCategoryAsyncTask(subCategoryDao).execute(subCategory).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void update(SubCategory subCategory) {
        new UpdateSubCategoryAsyncTask(subCategoryDao).execute(subCategory);
    }

    public void delete(SubCategory subCategory) {
        // The row is removed by id alone, since SubCategoryDao_Impl binds only that field.
        new DeleteSubCategoryAsyncTask(subCategoryDao).execute(subCategory);
    }

    public LiveData<List<SubCategory>> getAllSubCategoriesByCategory(long categoryId) {
        // Sorted by order and emitted again after any change to the subcategory table.
        return subCategoryDao.getAllSubCategoriesByCategory(categoryId);
    }

    public LiveData<Integer> getNumberOfSubcategoriesByCategory(long categoryId) {
        // Emits 0, not null, for a category with no subcategories, because count(*) always returns
        // one row.
        return subCategoryDao.getNumberOfSubcategoriesByCategory(categoryId);
    }

    /**
     * Blocks until the query has run; returns null when no row has the id, or on failure.
     */
    public SubCategory getSingleSubcategory(long id) {
        try {
            // Boxed to Long for the task's varargs; the DAO reads it on the background thread.
            return new GetSingleSubcategoryAsyncTask(subCategoryDao).execute(id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class InsertSubCategoryAsyncTask extends AsyncTask<SubCategory, Void, Long> {
        private SubCategoryDao subCategoryDao;

        private InsertSubCategoryAsyncTask(SubCategoryDao subCategoryDao) {
            this.subCategoryDao = subCategoryDao;
        }

        @Override
        protected Long doInBackground(SubCategory... subCategories) {
            // Returns the DAO's row id, boxed to Long for get().
            return subCategoryDao.insert(subCategories[0]);
        }
    }

    private class UpdateSubCategoryAsyncTask extends AsyncTask<SubCategory, Void, Void> {
        private SubCategoryDao subCategoryDao;

        private UpdateSubCategoryAsyncTask(SubCategoryDao subCategoryDao) {
            this.subCategoryDao = subCategoryDao;
        }

        @Override
        protected Void doInBackground(SubCategory... subCategories) {
            subCategoryDao.update(subCategories[0]);
            return null;
        }
    }

    private class DeleteSubCategoryAsyncTask extends AsyncTask<SubCategory, Void, Void> {
        private SubCategoryDao subCategoryDao;

        private DeleteSubCategoryAsyncTask(SubCategoryDao subCategoryDao) {
            this.subCategoryDao = subCategoryDao;
        }

        @Override
        protected Void doInBackground(SubCategory... subCategories) {
            subCategoryDao.delete(subCategories[0]);
            return null;
        }
    }

    private class GetSingleSubcategoryAsyncTask extends AsyncTask<Long, Void, SubCategory> {
        private SubCategoryDao subCategoryDao;

        private GetSingleSubcategoryAsyncTask(SubCategoryDao subCategoryDao) {
            this.subCategoryDao = subCategoryDao;
        }

        @Override
        protected SubCategory doInBackground(Long... longs) {
            return subCategoryDao.getSingleSubcategory(longs[0]);
        }
    }
}
