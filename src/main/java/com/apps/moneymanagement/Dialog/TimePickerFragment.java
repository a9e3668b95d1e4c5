/*
 * Shows the platform time picker, preset either from an optional "timestamp" argument in epoch
 * milliseconds or from the current time. The chosen hour and minute are forwarded to the parent
 * fragment when that parent implements OnDateTimeSetListener. The fragment must be shown as a
 * child of such a fragment, or the selection is dropped.
 */
package com.apps.moneymanagement.Dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.apps.moneymanagement.Interface.OnDateTimeSetListener;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    private OnDateTimeSetListener mOnDateTimeSetListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnDateTimeSetListener) {
            mOnDateTimeSetListener = (OnDateTimeSetListener)getParentFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar calendar = Calendar.getInstance();

        // With no arguments, or no "timestamp" key, the picker starts at the current time.
        if (getArguments() != null) {
            if (getArguments().containsKey("timestamp")) {
                long timestamp = getArguments().getLong("timestamp");
                calendar.setTimeInMillis(timestamp);
            }
        }

        // HOUR_OF_DAY is always 0–23. Whether the dialog shows a 24-hour or an AM/PM layout
        // follows the device setting.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute){
        // The parent is checked again at callback time. The hour arrives as 0–23 whatever layout
        // was shown.
        if (getParentFragment() instanceof OnDateTimeSetListener) {
            ((OnDateTimeSetListener)getParentFragment()).onTimeSet(hour, minute);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment no longer points at its parent.
        mOnDateTimeSetListener = null;
    }
}
