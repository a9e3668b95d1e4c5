/*
 * Gives callers Settings data. update runs in a new AsyncTask and returns at once,
 * getSingleSettings runs one and blocks on get() until it is done, and getSettings passes the
 * DAO's LiveData through unchanged.
 */
package com.apps.moneymanagement.Database.Repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Dao.SettingsDao;
import com.apps.moneymanagement.Database.Entity.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Wraps SettingsDao; the single-row read waits for its background task, update does not.
 */
public class SettingsRepository {
    /**
     * Taken once in the constructor and handed to each task.
     */
    private SettingsDao settingsDao;

    public SettingsRepository(Application application){
        AppDatabase database = AppDatabase.getInstance(application);
        settingsDao = database.settingsDao();
    }

    public void update(Settings settings) {
        // Returns before the write is done; since execute queues tasks on one serial executor, a
        // getSingleSettings call made afterwards runs after this update.
        new UpdateSettingsAsyncTask(settingsDao).execute(settings);
    }

    /**
     * Returns the DAO's LiveData directly, so no task is started for this read.
     */
    public LiveData<List<Settings>> getSettings() {
        return settingsDao.getSettings();
    }

    /**
     * Blocks until the query has run; returns null when the table is empty, or on failure.
     */
    public Settings getSingleSettings() {
        try {
            // execute() passes no arguments, because the DAO query takes none.
            return new GetSingleSettingsAsyncTask(settingsDao).execute().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    private class UpdateSettingsAsyncTask extends AsyncTask<Settings, Void, Void> {
        private SettingsDao settingsDao;

        private UpdateSettingsAsyncTask(SettingsDao settingsDao) {
            this.settingsDao = settingsDao;
        }

        @Override
        protected Void doInBackground(Settings... settings) {
            // Only settings[0] is written; update always starts the task with exactly one object.
            settingsDao.update(settings[0]);
            return null;
        }
    }

    private class GetSingleSettingsAsyncTask extends AsyncTask<Void, Void, Settings> {
        private SettingsDao settingsDao;

        private GetSingleSettingsAsyncTask(SettingsDao settingsDao) {
            this.settingsDao = settingsDao;
        }

        @Override
        protected Settings doInBackground(Void... voids) {
            return settingsDao.getSingleSettings();
        }
    }
}
