/*
 * Checks that the reminder helper's wait runs to the next occurrence of the stored hour and
 * minute, for a time later today and for one that has already passed today. The static instance is
 * cleared through reflection before and after, so the helper is built with this test's
 * Application.
 */
package com.apps.moneymanagement.External;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.apps.moneymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderHelperTest {

    @Test
    public void waitRunsToTheNextOccurrenceOfTheStoredTime() throws Exception {
        Field instance = ReminderHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        ReminderHelper helper = ReminderHelper.getInstance(app);
        // 100 minutes ahead borrows an hour when the target minute is the earlier one; 23 hours
        // ahead is a time already past today.
        for (int ahead : new int[]{100, 23 * 60}) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MINUTE, ahead);
            app.getSharedPreferences(app.getString(R.string.preference_file_name), Context.MODE_PRIVATE).edit()
                    .putString("timeForReminder", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE)).commit();
            long wait = helper.getMillisUntilReminder();
            // The stored time drops seconds, so one minute of slack is allowed. At 10:15:40 with
            // 100 minutes ahead, 11:55 is stored and the wait is about 99 min 20 s, which is
            // within 60000 ms of 100 minutes.
            assertTrue(ahead + " min: " + wait, Math.abs(wait - ahead * 60000L) <= 60000);
        }
        instance.set(null, null);
    }
}
