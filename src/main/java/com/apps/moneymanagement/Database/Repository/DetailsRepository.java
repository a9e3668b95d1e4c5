/*
 * Passes Details storage calls to the DetailsDao of the shared AppDatabase. insert and
 * getDetailsById run on an AsyncTask and block the caller until it returns. update and delete
 * queue a task and return immediately. The range, category and subcategory queries return the
 * DAO's LiveData unchanged.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.DetailsDao;
import com.apps.moneymanagement.Database.Entity.Details;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class DetailsRepository {
    private static final String TAG = "DetailsRepository";

    private DetailsDao detailsDao;

    public DetailsRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        detailsDao = database.detailsDao();
    }

    /**
     * Waits for the background insert and returns the DAO's result, or 0 if the task throws or the
     * wait is interrupted.
     */
    public long insert(Details details){
        try{
            return new InsertDetailsAsyncTask(detailsDao).execute(details).get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The caller gets no result or error back, and the row may not have changed yet when this
     * returns.
     */
    public void update(Details details){
        new UpdateDetailsAsyncTask(detailsDao).execute(details);
    }

    public void delete(Details details){
        new DeleteDetailsAsyncTask(detailsDao).execute(details);
    }

    public LiveData<List<Details>> getAll(){
        return detailsDao.getAll();
    }

    /**
     * start and end are Strings passed straight to the DAO; the bounds of the range are decided by
     * the DAO query.
     */
    public LiveData<List<Details>> getDetailsByTimestamp(String start, String end) {
        return detailsDao.getDetailsByTimestamp(start, end);
    }

    public LiveData<List<Details>> getDetailsByCategory(long categoryId, int accountType) {
        return detailsDao.getDetailsByCategory(categoryId, accountType);
    }

    public LiveData<List<Details>> getDetailsBySubcategory(long subcategoryId) {
        return detailsDao.getDetailsBySubcategory(subcategoryId);
    }

    /**
     * Blocks for the lookup. The DAO's result, null included, is passed through, and null is also
     * returned when the task fails, so callers must check for it.
     */
    public Details getDetailsById(long id){
        try{
            return new GetDetailsByIdAsyncTask(detailsDao).execute(id).get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        return null;
    }

    private class InsertDetailsAsyncTask extends AsyncTask<Details,Void,Long>{
        private DetailsDao detailsDao;
        private InsertDetailsAsyncTask(DetailsDao detailsDao){
            this.detailsDao = detailsDao;
        }
        @Override
        protected Long doInBackground(Details... details) {
            return detailsDao.insert(details[0]);
        }
    }

    private class UpdateDetailsAsyncTask extends AsyncTask<Details,Void,Void>{
        private DetailsDao detailsDao;
        private UpdateDetailsAsyncTask(DetailsDao detailsDao){
            this.detailsDao = detailsDao;
        }
        @Override
        protected Void doInBackground(Details... details) {
            detailsDao.update(details[0]);
            return null;
        }
    }

    private class DeleteDetailsAsyncTask extends AsyncTask<Details,Void,Void>{
        private DetailsDao detailsDao;
        private DeleteDetailsAsyncTask(DetailsDao detailsDao){
            this.detailsDao = detailsDao;
        }
        @Override
        protected Void doInBackground(Details... details) {
            detailsDao.delete(details[0]);
            return null;
        }
    }

    /**
     * execute(id) boxes the id as a Long, and only id[0] is read.
     */
    private class GetDetailsByIdAsyncTask extends AsyncTask<Long,Void,Details>{
        private DetailsDao detailsDao;
        private GetDetailsByIdAsyncTask(DetailsDao detailsDao){
            this.detailsDao = detailsDao;
        }
        @Override
        protected Details doInBackground(Long... id) {
            return detailsDao.getDetailsById(id[0]);
        }
    }


}
