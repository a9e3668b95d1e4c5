/*
 * Offers the Settings rows to screens, either as LiveData to observe or as one row read at once,
 * and saves edits, all through a SettingsRepository.
 */
package com.apps.moneymanagement.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Settings;
import com.apps.moneymanagement.Database.Repository.SettingsRepository;

import java.util.List;

public class SettingsViewModel extends AndroidViewModel
{
    /**
     * One repository per ViewModel, made in the constructor from the Application.
     */
    private SettingsRepository settingsRepository;

    public SettingsViewModel(Application application)
    {
        super(application);

        settingsRepository = new SettingsRepository(application);
    }

    public LiveData<List<Settings>> getSettings()
    {
        return settingsRepository.getSettings();
    }
    /**
     * Blocks until read; null when no Settings row exists.
     */
    public Settings getSingleSettings()
    {
        return settingsRepository.getSingleSettings();
    }
    public void update(Settings settings)
    {
        settingsRepository.update(settings);
    }
}
