/*
 * Shows one day's summary in a dialog, built from a DailyItemModel passed as the "dailyItemModel"
 * parcelable argument: day number, weekday, month and year, income and expense totals, and the
 * day's detail entries. Tapping the header opens DetailsManagementActivity at the day's timestamp
 * and closes the dialog. The "Add" button opens the same activity at that day with the current
 * clock time. A click reported by the child adapter through onClick also closes the dialog. One
 * calendar is set from the model's timestamp and then shared by all of these handlers.
 */
package com.apps.moneymanagement.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Adapters.TransferDailyItemChildAdapter;
import com.apps.moneymanagement.Interface.OnItemClickListener;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SingleItemDialog extends DialogFragment implements OnItemClickListener {

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // An empty model is the fallback when no parcelable is supplied. getArguments itself must
        // not be null, because it is dereferenced directly.
        DailyItemModel dailyItemModel = new DailyItemModel();
        final Calendar calendar = Calendar.getInstance();

        if (getArguments().getParcelable("dailyItemModel") != null) {
            dailyItemModel = getArguments().getParcelable("dailyItemModel");
        }
        // The timestamp is a string of epoch milliseconds. A null or empty value becomes now, so
        // that parseLong below gets a number; a non-numeric string would throw
        // NumberFormatException there.
        if (dailyItemModel.getTimestamp() == null || dailyItemModel.getTimestamp().equals("")) {

            dailyItemModel.setTimestamp(String.valueOf(calendar.getTimeInMillis()));
        }

        // building alertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dailyItem = layoutInflater.inflate(R.layout.transfer_daily_item, null);
        calendar.setTimeInMillis(Long.parseLong(dailyItemModel.getTimestamp()));
        // One formatter is reused by switching patterns. "EEEE" gives the full weekday name in the
        // default locale, and "MM.yyyy" gives a two-digit month, a dot and a four-digit year.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        TextView dayOfMonth = dailyItem.findViewById(R.id.day_of_month);
        TextView dayName = dailyItem.findViewById(R.id.day_name);
        TextView dayDate = dailyItem.findViewById(R.id.date);
        TextView dayTotalIncome = dailyItem.findViewById(R.id.total_income);
        TextView dayTotalExpense = dailyItem.findViewById(R.id.total_expense);

        dayOfMonth.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        simpleDateFormat.applyPattern("EEEE");
        dayName.setText(simpleDateFormat.format(calendar.getTime()));
        simpleDateFormat.applyPattern("MM.yyyy");
        dayDate.setText(simpleDateFormat.format(calendar.getTime()));
        dayTotalIncome.setText(GlobalConstants.formatDouble(dailyItemModel.getTotalIncome()));
        // Income is drawn in blue and expense in red, using platform colour resources.
        dayTotalIncome.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
        dayTotalExpense.setText(GlobalConstants.formatDouble(dailyItemModel.getTotalExpense()));
        dayTotalExpense.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        dailyItem.findViewById(R.id.transfer_daily_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DetailsManagementActivity.class);
                // The header passes the stored day timestamp unchanged, as a string of
                // milliseconds, under the key the activity reads.
                intent.putExtra("goToTimestamp", String.valueOf(calendar.getTimeInMillis()));
                getContext().startActivity(intent);
                dismiss();
            }
        });

        RecyclerView detailsRecyclerView = dailyItem.findViewById(R.id.transfer_daily_child_recyclerView);
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TransferDailyItemChildAdapter adapter = new TransferDailyItemChildAdapter(getContext());
        detailsRecyclerView.setAdapter(adapter);
        // The adapter receives the day's detail list, and this dialog is registered as its
        // listener so that a tapped child item closes the dialog.
        adapter.setUpList(dailyItemModel.getDetailsList());
        adapter.setOnItemClickListener(SingleItemDialog.this);

        builder.setView(dailyItem)
                .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), DetailsManagementActivity.class);
                        Calendar dueCalendar = Calendar.getInstance();
                        // Only the hour and minute are replaced, while the day and the seconds and
                        // milliseconds come from the stored timestamp. For example, a day stored
                        // at 00:00 with the clock at 14:35 yields 14:35 on that day.
                        calendar.set(Calendar.HOUR_OF_DAY, dueCalendar.get(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, dueCalendar.get(Calendar.MINUTE));
                        intent.putExtra("goToTimestamp", String.valueOf(calendar.getTimeInMillis()));
                        getContext().startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        return builder.create();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick() {
        dismiss();
    }
}
