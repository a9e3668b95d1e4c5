/*
 * Receives a picked time as hour and minute, and a picked date separately.
 */
package com.apps.moneymanagement.Interface;

public interface OnDateTimeSetListener {
    void onTimeSet(int hourOfDay, int minute);

    void onDateSet(int year, int month, int dayOfMonth);
}
