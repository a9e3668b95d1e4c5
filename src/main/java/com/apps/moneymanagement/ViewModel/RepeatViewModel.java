/*
 * Forwards reads and writes of Repeat rows to a RepeatRepository that is created with the
 * Application.
 */
package com.apps.moneymanagement.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.Database.Repository.RepeatRepository;

import java.util.List;

public class RepeatViewModel extends AndroidViewModel
{
    private RepeatRepository repeatRepository;

    public RepeatViewModel(Application application)
    {
        super(application);

        repeatRepository = new RepeatRepository(application);
    }

    public LiveData<List<Repeat>> getAll()
    {
        // The only read offered here is the whole list as LiveData; there is no single-row lookup.
        return repeatRepository.getAll();
    }
    /**
     * Returns the new repeatId.
     */
    public long insert(Repeat repeat) { return repeatRepository.insert(repeat); }
    public void update(Repeat repeat)
    {
        repeatRepository.update(repeat);
    }
    public void delete(Repeat repeat)
    {
        repeatRepository.delete(repeat);
    }
}
