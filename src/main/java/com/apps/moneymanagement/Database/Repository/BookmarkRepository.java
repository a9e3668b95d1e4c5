/*
 * Passes Bookmark storage calls to the BookmarkDao taken from the shared AppDatabase instance.
 * insert and getNumberOfRows run on an AsyncTask and wait for it with get(), returning its result.
 * update and delete only queue their task and return at once. List queries return the DAO's
 * LiveData directly.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.BookmarkDao;
import com.apps.moneymanagement.Database.Entity.Bookmark;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class BookmarkRepository {

    private BookmarkDao bookmarkDao;

    public BookmarkRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        bookmarkDao = database.bookmarkDao();
    }

    /**
     * Blocks the calling thread until the background insert finishes and returns the DAO's result.
     * If the task throws or the wait is interrupted, the error is printed and 0 is returned.
     */
    public long insert(Bookmark bookmark){
        try{
            return new InsertBookmarkAsyncTask(bookmarkDao).execute(bookmark).get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        return 0;
    }

    public void update(Bookmark bookmark){
        // Returns before the write runs. Tasks started with execute() share AsyncTask's serial
        // executor, so this update completes before any task queued later, such as a following
        // blocking insert.
        new UpdateBookmarkAsyncTask(bookmarkDao).execute(bookmark);
    }

    public void delete(Bookmark bookmark){
        new DeleteBookmarkAsyncTask(bookmarkDao).execute(bookmark);
    }

    public LiveData<List<Bookmark>> getAll(){
        return bookmarkDao.getAll();
    }

    /**
     * Uses the same blocking pattern as insert and returns 0L on failure, so a caller cannot tell
     * an empty table from a failed count.
     */
    public Long getNumberOfRows(){
        try{
            return new GetNumberOfRowsAsyncTask(bookmarkDao).execute().get();
        }catch (ExecutionException e){
            e.printStackTrace();
        }catch (InterruptedException e){
            e.printStackTrace();
        }

        return 0L;
    }

    public LiveData<List<Bookmark>> getBookmarkByTimestamp(String timestamp) {
        return bookmarkDao.getBookmarkByTimestamp(timestamp);
    }

    /**
     * Each task runs once and reads only the first argument. The inner classes are non-static and
     * keep their own reference to the DAO.
     */
    private class InsertBookmarkAsyncTask extends AsyncTask<Bookmark,Void,Long>{
        private BookmarkDao bookmarkDao;

        private InsertBookmarkAsyncTask(BookmarkDao bookmarkDao){
            this.bookmarkDao = bookmarkDao;
        }

        @Override
        protected Long doInBackground(Bookmark... bookmarks) {
            return bookmarkDao.insert(bookmarks[0]);
        }
    }

    private class UpdateBookmarkAsyncTask extends AsyncTask<Bookmark,Void,Void>{
        private BookmarkDao bookmarkDao;

        private UpdateBookmarkAsyncTask(BookmarkDao bookmarkDao){
            this.bookmarkDao = bookmarkDao;
        }

        @Override
        protected Void doInBackground(Bookmark... bookmarks) {
            bookmarkDao.update(bookmarks[0]);
            return null;
        }
    }

    private class DeleteBookmarkAsyncTask extends AsyncTask<Bookmark,Void,Void>{
        private BookmarkDao bookmarkDao;

        private DeleteBookmarkAsyncTask(BookmarkDao bookmarkDao){
            this.bookmarkDao = bookmarkDao;
        }

        @Override
        protected Void doInBackground(Bookmark... bookmarks) {
            bookmarkDao.delete(bookmarks[0]);
            return null;
        }
    }

    private class GetNumberOfRowsAsyncTask extends AsyncTask<Void,Void,Long>{
        private BookmarkDao bookmarkDao;

        private GetNumberOfRowsAsyncTask(BookmarkDao bookmarkDao){
            this.bookmarkDao = bookmarkDao;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            return bookmarkDao.getNumberOfRows();
        }
    }
}
