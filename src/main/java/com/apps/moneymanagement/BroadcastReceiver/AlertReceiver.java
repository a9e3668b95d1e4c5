/*
 * Handles broadcasts sent to this receiver: each one fetches the shared ReminderHelper, and only
 * the boot-completed action goes on to log and call setAlarm on that helper.
 */
package com.apps.moneymanagement.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.apps.moneymanagement.External.ReminderHelper;

public class AlertReceiver extends BroadcastReceiver {
    private static final String TAG = "AlertReceiver";
    ReminderHelper mReminderHelper;

    public AlertReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mReminderHelper = ReminderHelper.getInstance(context);
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Log.d("statusFinanceApp", "default alarm");
            mReminderHelper.setAlarm();
        }
    }
}
