/*
 * Saves and reads Images rows through the DAO that the constructor takes from the shared
 * AppDatabase instance. Each write goes to a one-shot AsyncTask, which calls the matching DAO
 * method on a background thread. Only insert waits for its task, so it can return the new row id.
 * Update, delete and insertList return before their write has finished. Reads hand back the DAO's
 * LiveData directly, so callers observe the results rather than receiving them synchronously.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.ImagesDao;
import com.apps.moneymanagement.Database.Entity.Images;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImagesRepository {
    private ImagesDao imagesDao;

    public ImagesRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        imagesDao = database.imagesDao();
    }

    /**
     * Blocks the calling thread on get() until the background insert finishes, then returns the id
     * produced by the DAO. If the task fails or the wait is interrupted, the stack trace is
     * printed and 0 is returned, so 0 means no id was obtained.
     */
    public long insert(Images images) {
        long imageId = 0;
        try {
            imageId = new InsertImageAsyncTask(imagesDao).execute(images).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return imageId;
    }

    /**
     * The whole list travels to the task as one vararg element. The call returns at once, with no
     * id and no sign of completion.
     */
    public void insertList(List<Images> imagesList) {
        new InsertImageListAsyncTask(imagesDao).execute(imagesList);
    }

    public void update(Images images) {
        new UpdateImageAsyncTask(imagesDao).execute(images);
    }

    public void delete(Images images) {
        new DeleteImageAsyncTask(imagesDao).execute(images);
    }


    /**
     * These LiveData objects come straight from the DAO, so this repository does not schedule or
     * cache reads.
     */
    public LiveData<List<Images>> getAll(){
        return imagesDao.getAll();
    }

    public LiveData<List<Images>> getImagesByDetails(long detailsId){
        return imagesDao.getImagesByDetails(detailsId);
    }

    private class InsertImageAsyncTask extends AsyncTask<Images, Void, Long> {
        private ImagesDao imagesDao;

        private InsertImageAsyncTask(ImagesDao imagesDao) {
            this.imagesDao = imagesDao;
        }

        @Override
        protected Long doInBackground(Images... images) {
            // Only the first vararg element is inserted; insert always passes exactly one image to
            // execute.
            return imagesDao.insert(images[0]);
        }
    }

    private class InsertImageListAsyncTask extends AsyncTask<List<Images>, Void, Void> {
        private ImagesDao imagesDao;

        private InsertImageListAsyncTask(ImagesDao imagesDao) {
            this.imagesDao = imagesDao;
        }

        @Override
        protected Void doInBackground(List<Images>... images) {
            // Unwraps the single list argument and passes it to the DAO in one call.
            imagesDao.insertList(images[0]);
            return null;
        }
    }

    private class UpdateImageAsyncTask extends AsyncTask<Images, Void, Void> {
        private ImagesDao imagesDao;

        private UpdateImageAsyncTask(ImagesDao imagesDao) {
            this.imagesDao = imagesDao;
        }

        @Override
        protected Void doInBackground(Images... images) {
            imagesDao.update(images[0]);
            return null;
        }
    }

    private class DeleteImageAsyncTask extends AsyncTask<Images, Void, Void> {
        private ImagesDao imagesDao;

        private DeleteImageAsyncTask(ImagesDao imagesDao) {
            this.imagesDao = imagesDao;
        }

        @Override
        protected Void doInBackground(Images... images) {
            imagesDao.delete(images[0]);
            return null;
        }
    }
}
