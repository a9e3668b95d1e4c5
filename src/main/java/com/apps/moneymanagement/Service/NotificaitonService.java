package com.apps.moneymanagement.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.apps.moneymanagement.External.ReminderHelper;

/**
 * Arms the daily reminder through ReminderHelper whenever the settings start it.
 */
public class NotificaitonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ReminderHelper.getInstance(getApplicationContext()).setAlarm();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
