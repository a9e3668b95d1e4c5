/*
 * Declares the storage operations for Settings rows: an insert that returns a row id, delete,
 * update, clear-all, and two reads.
 */
package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Settings;

import java.util.List;

public interface SettingsDao {

    long insert(Settings settings);

    void delete(Settings settings);

    void update(Settings settings);

    void deleteAll();

    LiveData<List<Settings>> getSettings();

    Settings getSingleSettings();
}
