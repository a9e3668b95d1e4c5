/*
 * Shows the platform date picker, preset either from an optional "timestamp" argument in epoch
 * milliseconds or from the current date. The chosen date is forwarded to the parent fragment when
 * that parent implements OnDateTimeSetListener. The fragment must be shown as a child of such a
 * fragment, or the selection is dropped.
 */
package com.apps.moneymanagement.Dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.apps.moneymanagement.Interface.OnDateTimeSetListener;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private String TAG = "DatePickerFragment";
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
        // Use the current date as the default date in the picker
        final Calendar calendar = Calendar.getInstance();

        // With no arguments, or no "timestamp" key, the calendar keeps the current date and time.
        if (getArguments() != null) {
            if (getArguments().containsKey("timestamp")) {
                long timestamp = getArguments().getLong("timestamp");
                calendar.setTimeInMillis(timestamp);
            }
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is the form DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The parent fragment is checked again when the callback fires, rather than relying on the
        // cached field. The month is passed on still zero-based.
        if (getParentFragment() instanceof OnDateTimeSetListener) {
            ((OnDateTimeSetListener)getParentFragment()).onDateSet(year, month, dayOfMonth);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment no longer points at its parent.
        mOnDateTimeSetListener = null;
    }
}
