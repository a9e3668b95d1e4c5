/*
 * Wraps a Context to make the reminder notification. The constructor makes sure its channel
 * exists, and getChannelNotification returns a builder that the caller still has to post through
 * getManager().
 */
package com.apps.moneymanagement.External;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.R;

/**
 * Makes the reminder's channel and notification.
 */
public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ID = "reminderChannel";
    public static final String CHANNEL_NAME = "Reminder";

    private NotificationManager mManager;

    public NotificationHelper(Context base) {
        super(base);
        // Channels exist only from API 26. Creating one whose id already exists changes nothing
        // but its name, so building this helper again does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public NotificationManager getManager() {
        // Looked up once and cached for later calls.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public NotificationCompat.Builder getChannelNotification() {
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required from API 31,
        // where every PendingIntent must state its mutability.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Don't forget to record today's income and expenses.")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
    }
}
