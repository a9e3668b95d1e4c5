/*
 * Wraps one private SharedPreferences file that holds the subscription flag and the PIN;
 * getInstance returns a fresh wrapper on each call.
 */
package com.apps.moneymanagement.Others;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.moneymanagement.R;

/** Subscription state and PIN, kept in SharedPreferences so every instance agrees. */
public class SessionManager {

    private static final String KEY_SUBSCRIPTION = "subscription";
    private static final String KEY_PASSCODE = "passcode";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // Using the application context means no activity is held by this object. Every wrapper
        // opens the same named file.
        preferences = context.getApplicationContext().getSharedPreferences(
                context.getString(R.string.preference_file_name), Context.MODE_PRIVATE);
    }

    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public boolean getSubscription() {
        return preferences.getBoolean(KEY_SUBSCRIPTION, false);
    }

    public void setSubscription(boolean subscription) {
        // apply writes to disk in the background, but the new value is readable from memory at
        // once.
        preferences.edit().putBoolean(KEY_SUBSCRIPTION, subscription).apply();
    }

    /** -1 means no PIN. */
    public int getPasscode() {
        return preferences.getInt(KEY_PASSCODE, -1);
    }

    public void setPasscode(int passcode) {
        preferences.edit().putInt(KEY_PASSCODE, passcode).apply();
    }
}
