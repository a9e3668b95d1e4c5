package com.apps.moneymanagement.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;

/**
 * The time (epoch milliseconds) whose day, week, month or year the screens of one activity show.
 * It holds "now" from the start, and a new value is readable at once.
 */
public class SharedViewModel extends ViewModel
{
    private MutableLiveData<Long> currentTimestamp = new MutableLiveData<>(Calendar.getInstance().getTimeInMillis());

    public LiveData<Long> getCurrentTimestamp()
    {
        return currentTimestamp;
    }
    public void setCurrentTimestamp(long timestamp)
    {
        currentTimestamp.setValue(timestamp);
    }
}
