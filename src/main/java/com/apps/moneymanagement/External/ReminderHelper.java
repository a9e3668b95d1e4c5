/*
 * Schedules the reminder from values kept in the app's private preferences file. getInstance
 * builds one shared instance, and the "reminderActive" flag and "timeForReminder" time string are
 * read on each call. setAlarm takes its delay from getMillisUntilReminder and waits out that delay
 * on a background thread. It then registers an exact wake-up broadcast to AlertReceiver and posts
 * a notification through NotificationHelper. stopAlarm rebuilds the same broadcast PendingIntent,
 * with the same receiver and request code, so that it can cancel it. The days preference is only
 * exposed here and plays no part in the timing.
 */
package com.apps.moneymanagement.External;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.apps.moneymanagement.BroadcastReceiver.AlertReceiver;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.Calendar;
import java.util.Date;

public class ReminderHelper {
    private static final String TAG = "ReminderHelper";
    /**
     * The single shared instance, created lazily by getInstance. It keeps the Context that was
     * passed when it was first created.
     */
    private static ReminderHelper mInstance;
    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Shared by triggerAlarm and stopAlarm. A PendingIntent matches, and so can be replaced or
     * cancelled, only while both use this code and the AlertReceiver target.
     */
    private final int REMINDER_REQUEST_CODE = 101;
    Date now;
    Calendar cldr;
    Handler handler = new Handler();
    SharedPreferences.Editor editor;
    public static Runnable serviceRunnable;

    private ReminderHelper(Context context) {
        mContext = context;
        mSharedPreferences = context.getSharedPreferences(
                context.getString(R.string.preference_file_name),
                Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * The null check is repeated inside the class lock so that only the first caller builds the
     * instance. A Context passed on a later call is ignored.
     */
    public static ReminderHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ReminderHelper.class) {
                if (mInstance == null) {
                    mInstance = new ReminderHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The defaults match those used by setAlarm and getMillisUntilReminder: active is true and the
     * time is "10:00". The days preference defaults to an empty string.
     */
    public boolean getReminderStatus() {
        return mSharedPreferences.getBoolean(
                "reminderActive", true);
    }

    public String getTimePreference() {
        return mSharedPreferences.getString(
                "timeForReminder", "10:00");
    }

    public String getDaysPreference() {
        return mSharedPreferences.getString(
                "daysForReminder", "");
    }

    /**
     * Only acts when reminders are active. The wait runs on its own thread, then the alarm is set
     * and the notification posted.
     */
    public void setAlarm() {
        boolean reminderActive = mSharedPreferences.getBoolean("reminderActive", true);
        Log.d("reminderActive", reminderActive+"");
        if (reminderActive) {
            // Both values are fixed before the thread starts. A preference change made during the
            // wait is therefore not seen by this run.
            long millisRemaining = getMillisUntilReminder();
            long triggerAtMillis = System.currentTimeMillis() + millisRemaining;
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("secondsRemaining", millisRemaining+"");
                        Thread.sleep(millisRemaining);
                        Log.d("secondsRemaining", millisRemaining+"");
                        // triggerAlarm schedules an RTC_WAKEUP wall-clock time: the reminder time.
                        triggerAlarm(triggerAtMillis);
                        if (reminderActive) {
                            NotificationHelper noti = new NotificationHelper(mContext);
                            NotificationCompat.Builder nb = noti.getChannelNotification();
                            // Every reminder uses the fixed id 1, so a new one replaces the
                            // previous notification rather than stacking.
                            noti.getManager().notify(1, nb.build());
                        }
                    } catch (Exception e) {
                        // Any exception, including an interrupt during the sleep, ends the thread
                        // without setting the alarm or posting the notification.
                        e.getLocalizedMessage();
                    }
                }
            });
            t.start();
        }
    }


    private void triggerAlarm(long triggerAtMillis) {
        Log.d("statusFinanceApp","alarmTrigger");
        AlarmManager am = (AlarmManager) mContext.getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);

        // Intent to broadcast
        Intent intentAlarm = new Intent(mContext
                .getApplicationContext(), AlertReceiver.class);

        // FLAG_UPDATE_CURRENT reuses the PendingIntent for this receiver and request code.
        // AlarmManager therefore replaces an earlier alarm with the new one instead of adding a
        // second.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext
                .getApplicationContext(), REMINDER_REQUEST_CODE, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);

        // Set the alarm
        AlarmManagerCompat.setExactAndAllowWhileIdle(am, AlarmManager.RTC_WAKEUP,
                triggerAtMillis, pendingIntent);
    }

    void stopAlarm() {
        AlarmManager alarmManager = (AlarmManager) mContext
                .getApplicationContext()
                .getSystemService(Context.ALARM_SERVICE);

        Intent intentAlarm = new Intent(
                mContext.getApplicationContext(), AlertReceiver.class);

        // The intent is rebuilt with the same target and request code as in triggerAlarm, so that
        // the cancel call matches the scheduled alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                mContext.getApplicationContext(), REMINDER_REQUEST_CODE,
                intentAlarm, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager.cancel(pendingIntent);

    }


    long getMillisUntilReminder() {
        // Milliseconds from now until the configured reminder time
        String timeHrs = mSharedPreferences.getString("timeForReminder", "10:00");
        cldr = Calendar.getInstance();
        now = new Date();

        int currentHour = cldr.get(Calendar.HOUR_OF_DAY);
        int currentMin = cldr.get(Calendar.MINUTE);
        int currentSec = cldr.get(Calendar.SECOND);
        Log.d("current time", currentHour + ":" + currentMin + ":" + currentSec);
        // The preference must be hours and minutes separated by a colon. A value without a colon,
        // or with parts that are not numbers, throws while being parsed.
        String[] preferenceHrs = timeHrs.split(":");
        double hrs = Double.parseDouble(preferenceHrs[0]) - currentHour;
        double minutes;
        // Borrows an hour when the target minute is behind the current one, but only when the
        // target is more than one hour ahead. For example, 08:30:00 with a 10:00 target gives
        // hrs=1 and minutes=30, so the result is 3600+29*60+60 = 5400 s.
        if (hrs > 1 && Double.parseDouble(preferenceHrs[1]) < currentMin) {
            hrs = hrs - 1;
            minutes = 60 + Double.parseDouble(preferenceHrs[1]) - currentMin;
        } else {
            minutes = Double.parseDouble(preferenceHrs[1]) - currentMin;
        }
        // Counts the remaining seconds of the current minute, and one minute less to compensate.
        // For example, at 09:30:20 with a 10:00 target: hrs=1, minutes=-30, seconds=40, giving
        // 3600-31*60+40 = 1780 s = 1 780 000 ms.
        double seconds = 60 - currentSec;
        long alarmMillis = (long) ((hrs * 3600 + (minutes - 1) * 60 + seconds)*1000);
        // A time already past today is tomorrow's.
        if (alarmMillis < 0) alarmMillis += GlobalConstants.oneDayIntoMilli;
        Log.d("alarm seconds", "" + alarmMillis);
        return alarmMillis;
    }


}
