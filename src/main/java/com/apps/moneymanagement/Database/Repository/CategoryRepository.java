/*
 * Gives callers Category data without running DAO writes or single lookups on their own thread.
 * Each write and each single-row lookup runs once in a new AsyncTask, while the list queries
 * return the DAO's LiveData unchanged. insert and getSingleCategory block the caller on get()
 * until the task is done, so their results are ready on return; update and delete return at once.
 * Because execute queues every task on AsyncTask's single serial executor, a later blocking call
 * here runs after any earlier write.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.CategoryDao;
import com.apps.moneymanagement.Database.Entity.Category;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Wraps CategoryDao; insert and the single-row lookup wait for their background task, update and
 * delete do not.
 */
public class CategoryRepository {
    private CategoryDao categoryDao;

    /**
     * The DAO is taken once here and shared by every task this repository starts.
     */
    public CategoryRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        categoryDao = database.categoryDao();
    }

    /**
     * Waits on get() for the generated id; on failure or interruption 0 is returned.
     */
    public long insert(Category category) {
        try {
            // execute runs doInBackground on AsyncTask's background executor; get() then waits for
            // its Long, which is unboxed into the return value.
            return new InsertCategoryAsyncTask(categoryDao).execute(category).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void update(Category category) {
        // Returns before the row is written; only tasks queued after this one are sure to see the
        // change.
        new UpdateCategoryAsyncTask(categoryDao).execute(category);
    }

    public void delete(Category category) {
        new DeleteCategoryAsyncTask(categoryDao).execute(category);
    }

    public LiveData<List<Category>> getAllCategoriesByType(int type) {
        // Passed straight through without a task, since the value reaches observers later.
        return categoryDao.getAllCategoriesByType(type);
    }

    public LiveData<List<Category>> getAllCategoriesByTypeWithMultiChild(int type) {
        return categoryDao.getAllCategoriesByTypeWithMultiChild(type);
    }

    /**
     * Blocks until the query has run; returns null when no row has the id, or on failure.
     */
    public Category getSingleCategory(long id) {
        try {
            // The id is boxed to Long to fit the task's varargs parameter.
            return new GetSingleCategoryAsyncTask(categoryDao).execute(id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class InsertCategoryAsyncTask extends AsyncTask<Category, Void, Long> {
        private CategoryDao categoryDao;

        private InsertCategoryAsyncTask(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Long doInBackground(Category... categories) {
            // Only the first argument is used; each task is started with exactly one.
            return categoryDao.insert(categories[0]);
        }
    }

    private class UpdateCategoryAsyncTask extends AsyncTask<Category, Void, Void> {
        private CategoryDao categoryDao;

        private UpdateCategoryAsyncTask(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Category... categories) {
            categoryDao.update(categories[0]);
            return null;
        }
    }

    private class DeleteCategoryAsyncTask extends AsyncTask<Category, Void, Void> {
        private CategoryDao categoryDao;

        private DeleteCategoryAsyncTask(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Void doInBackground(Category... categories) {
            categoryDao.delete(categories[0]);
            return null;
        }
    }

    private class GetSingleCategoryAsyncTask extends AsyncTask<Long, Void, Category> {
        private CategoryDao categoryDao;

        private GetSingleCategoryAsyncTask(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected Category doInBackground(Long... longs) {
            return categoryDao.getSingleCategory(longs[0]);
        }
    }
}
