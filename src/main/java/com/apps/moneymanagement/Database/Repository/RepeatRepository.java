/*
 * Saves and reads Repeat rows through the DAO that the constructor takes from the shared
 * AppDatabase instance. Every database call runs inside a one-shot AsyncTask. Insert and
 * getRepeatById block on get() so they can return a value to the caller. Update and delete return
 * at once without waiting for the write. getAll returns the DAO's LiveData, so callers observe
 * changes rather than polling.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.RepeatDao;
import com.apps.moneymanagement.Database.Entity.Repeat;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class RepeatRepository {
    private RepeatDao repeatDao;

    public RepeatRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        repeatDao = database.repeatDao();
    }

    /**
     * Waits on get() for the background insert and returns the DAO's id. On ExecutionException or
     * InterruptedException the stack trace is printed and 0 is returned, so a 0 result means no id
     * was obtained.
     */
    public long insert(Repeat repeat) {
        long repeatID = 0;

        try {
            repeatID = new InsertRepeatAsyncTask(repeatDao).execute(repeat).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return repeatID;
    }

    public void update(Repeat repeat) {
        new UpdateRepeatAsyncTask(repeatDao).execute(repeat);
    }

    public void delete(Repeat repeat) {
        new DeleteRepeatAsyncTask(repeatDao).execute(repeat);
    }

    public LiveData<List<Repeat>> getAll(){
        return repeatDao.getAll();
    }

    /**
     * Runs the lookup on a background task but waits for it, so the caller receives the Repeat
     * directly and its thread is held until the query ends. If the task fails or the wait is
     * interrupted, null is returned after the stack trace is printed.
     */
    public Repeat getRepeatById(long id){
        Repeat repeat = null;
        try {
            repeat = new GetRepeatByIdAsyncTask(repeatDao).execute(id).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return repeat;
    }

    private class InsertRepeatAsyncTask extends AsyncTask<Repeat, Void, Long> {
        private RepeatDao repeatDao;

        private InsertRepeatAsyncTask(RepeatDao repeatDao) {
            this.repeatDao = repeatDao;
        }

        @Override
        protected Long doInBackground(Repeat... repeats) {
            // Only the first element is used, because insert always passes exactly one Repeat.
            return repeatDao.insert(repeats[0]);
        }
    }

    private class UpdateRepeatAsyncTask extends AsyncTask<Repeat, Void, Void> {
        private RepeatDao repeatDao;

        private UpdateRepeatAsyncTask(RepeatDao repeatDao) {
            this.repeatDao = repeatDao;
        }

        @Override
        protected Void doInBackground(Repeat... repeats) {
            repeatDao.update(repeats[0]);
            return null;
        }
    }

    private class DeleteRepeatAsyncTask extends AsyncTask<Repeat, Void, Void> {
        private RepeatDao repeatDao;

        private DeleteRepeatAsyncTask(RepeatDao repeatDao) {
            this.repeatDao = repeatDao;
        }

        @Override
        protected Void doInBackground(Repeat... repeats) {
            repeatDao.delete(repeats[0]);
            return null;
        }
    }

    private class GetRepeatByIdAsyncTask extends AsyncTask<Long, Void , Repeat>{
        private RepeatDao repeatDao;

        private GetRepeatByIdAsyncTask(RepeatDao repeatDao) {
            this.repeatDao = repeatDao;
        }

        @Override
        protected Repeat doInBackground(Long... longs) {
            // Unboxes the single Long id passed by getRepeatById.
            return repeatDao.getRepeatById(longs[0]);
        }
    }

}
