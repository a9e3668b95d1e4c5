/*
 * Stores and finds the links between a transfer Details row and its fee Details row, using the
 * FeesForTransferDao from the shared AppDatabase. A link can be looked up from either end by the
 * transfer's id or by the fee's id. Those lookups and insert block until their AsyncTask returns.
 * update and delete queue a task and return at once, and getAll and getSingleFeesForTransfer hand
 * back the DAO's LiveData.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.FeesForTransferDao;
import com.apps.moneymanagement.Database.Entity.FeesForTransfer;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class FeesForTransferRepository {

    private FeesForTransferDao feesForTransferDao;

    public FeesForTransferRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        feesForTransferDao = database.feesForTransfer();
    }

    /**
     * Blocks until the insert task returns its result; returns 0 when the task throws or the wait
     * is interrupted.
     */
    public long insert(FeesForTransfer feesForTransfer){
        try{
            return new InsertFeesForTransferAsyncTask(feesForTransferDao)
                    .execute(feesForTransfer)
                    .get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns before the write runs. Tasks queued with execute() run one at a time in order, so a
     * later blocking lookup through this repository runs after this change.
     */
    public void update(FeesForTransfer feesForTransfer){
        new UpdateFeesForTransferAsyncTask(feesForTransferDao).execute(feesForTransfer);
    }

    public void delete(FeesForTransfer feesForTransfer){
        new DeleteFeesForTransferAsyncTask(feesForTransferDao).execute(feesForTransfer);
    }

    public LiveData<List<FeesForTransfer>> getAll(){
        return feesForTransferDao.getAll();
    }

    /**
     * Matches on both ids. The result arrives through LiveData, so it is observed rather than
     * returned.
     */
    public LiveData<FeesForTransfer> getSingleFeesForTransfer(long transferDetailsId, long feesDetailsId){
        return feesForTransferDao.getSingleFeesForTransfer(transferDetailsId, feesDetailsId);
    }

    /**
     * Finds the link from the transfer's id, and the caller reads feesDetailsId from it. Returns
     * null when the task fails, and otherwise whatever the DAO returns.
     */
    public FeesForTransfer getFeesDetailsByTransfer(long transferDetailsId){
        try{
            return new GetFeesDetailsByTransferAsyncTask(feesForTransferDao)
                    .execute(transferDetailsId)
                    .get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The reverse lookup, from a fee entry's id to the link naming its transfer, with the same
     * blocking and null-on-failure pattern.
     */
    public FeesForTransfer getTransferDetailsByFees(long feesDetailsId){
        try{
            return new GetTransferDetailsByFeesAsyncTask(feesForTransferDao)
                    .execute(feesDetailsId)
                    .get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each task reads only index 0 of its arguments, so one execute() call handles one link.
     */
    private class InsertFeesForTransferAsyncTask extends AsyncTask<FeesForTransfer,Void,Long>{
        private FeesForTransferDao feesForTransferDao;

        private InsertFeesForTransferAsyncTask(FeesForTransferDao feesForTransferDao){
            this.feesForTransferDao = feesForTransferDao;
        }

        @Override
        protected Long doInBackground(FeesForTransfer... feesForTransfers) {
            return feesForTransferDao.insert(feesForTransfers[0]);
        }
    }

    private class UpdateFeesForTransferAsyncTask extends AsyncTask<FeesForTransfer,Void,Void>{
        private FeesForTransferDao feesForTransferDao;

        private UpdateFeesForTransferAsyncTask(FeesForTransferDao feesForTransferDao){
            this.feesForTransferDao = feesForTransferDao;
        }

        @Override
        protected Void doInBackground(FeesForTransfer... feesForTransfers) {
            feesForTransferDao.update(feesForTransfers[0]);
            return null;
        }
    }

    private class DeleteFeesForTransferAsyncTask extends AsyncTask<FeesForTransfer,Void,Void>{
        private FeesForTransferDao feesForTransferDao;

        private DeleteFeesForTransferAsyncTask(FeesForTransferDao feesForTransferDao){
            this.feesForTransferDao = feesForTransferDao;
        }

        @Override
        protected Void doInBackground(FeesForTransfer... feesForTransfers) {
            feesForTransferDao.delete(feesForTransfers[0]);
            return null;
        }
    }

    /**
     * longs[0] is the transfer id that execute(transferDetailsId) boxed.
     */
    private class GetFeesDetailsByTransferAsyncTask extends AsyncTask<Long,Void,FeesForTransfer>{
        private FeesForTransferDao feesForTransferDao;

        private GetFeesDetailsByTransferAsyncTask(FeesForTransferDao feesForTransferDao){
            this.feesForTransferDao = feesForTransferDao;
        }

        @Override
        protected FeesForTransfer doInBackground(Long... longs) {
            return feesForTransferDao.getFeesDetailsByTransfer(longs[0]);
        }
    }

    private class GetTransferDetailsByFeesAsyncTask extends AsyncTask<Long,Void,FeesForTransfer>{
        private FeesForTransferDao feesForTransferDao;

        private GetTransferDetailsByFeesAsyncTask(FeesForTransferDao feesForTransferDao){
            this.feesForTransferDao = feesForTransferDao;
        }

        @Override
        protected FeesForTransfer doInBackground(Long... longs) {
            return feesForTransferDao.getTransferDetailsByFees(longs[0]);
        }
    }
}
