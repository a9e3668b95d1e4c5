/*
 * Draws each day cell of a Caldroid month grid with that day's income, expense and net total, and
 * opens a SingleItemDialog when a cell is tapped. setUpGridData stores the list of DailyItemModel
 * totals and redraws the grid. getView then finds the item for each cell's date and chooses the
 * cell's click action and background. Cells are reused through convertView, so getView rebuilds
 * all cell state on every call. It clears texts and colors first, then applies data, disabled,
 * selected, today and outside-month styling in that order, and each step can override the one
 * before.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.moneymanagement.Dialog.SingleItemDialog;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CaldroidCustomAdapter extends CaldroidGridAdapter {

    /**
     * Per-day totals shown in the grid. The list starts empty so getView works before
     * setUpGridData is called, and getView iterates it, so it must not be set to null.
     */
    private List<DailyItemModel> itemModels = new ArrayList<>();
    private static final String TAG = "CaldroidCustomAdapter";

    public CaldroidCustomAdapter(Context context, int month, int year,
                                 Map<String, Object> caldroidData,
                                 Map<String, Object> extraData) {
        super(context, month, year, caldroidData, extraData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View cellView = convertView;

        // For reuse
        if (convertView == null) {
            cellView = inflater.inflate(R.layout.custom_cell, null);
        }
        int topPadding = cellView.getPaddingTop();
        int leftPadding = cellView.getPaddingLeft();
        int bottomPadding = cellView.getPaddingBottom();
        int rightPadding = cellView.getPaddingRight();

        TextView tv1 = cellView.findViewById(R.id.cell_date);
        TextView tv2 = cellView.findViewById(R.id.cell_income);
        TextView tv3 = cellView.findViewById(R.id.cell_expense);
        TextView tv4 = cellView.findViewById(R.id.cell_total);
        // Cleared before the lookup so that a reused cell which showed another day's totals shows
        // blanks when this day has no item. The colors are set again for the same reason.
        tv2.setText("");
        tv3.setText("");
        tv4.setText("");
        tv2.setTextColor(context.getResources().getColor(android.R.color.holo_blue_light));
        tv3.setTextColor(context.getResources().getColor(android.R.color.holo_red_light));

        // Get dateTime of this cell
        final DateTime dateTime = this.datetimeList.get(position);
        Resources resources = context.getResources();

        // Default tap action for a day with no data: the dialog gets a fresh DailyItemModel
        // carrying only this day's timestamp. The loop below replaces this listener when the day
        // has data.
        cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleItemDialog singleItemDialog = new SingleItemDialog();
                Bundle bundle = new Bundle();

                DailyItemModel dailyItemModel = new DailyItemModel();

                // Calendar.getInstance() starts at the current moment, so only year, month and day
                // are overwritten and the time of day stays the current one. date4j months run 1
                // to 12 and Calendar months run 0 to 11, so March (3) becomes Calendar.MONTH 2.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, dateTime.getYear());
                calendar.set(Calendar.MONTH, dateTime.getMonth() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, dateTime.getDay());
                dailyItemModel.setTimestamp(String.valueOf(calendar.getTimeInMillis()));

                bundle.putParcelable("dailyItemModel", dailyItemModel);
                singleItemDialog.setArguments(bundle);
                // The cast requires the adapter's context to be an AppCompatActivity.
                singleItemDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "singleItemDialog");
            }
        });

        Calendar calendar = Calendar.getInstance();
        // Takes the first item whose timestamp falls on this cell's day of month. The comparison
        // uses the day of month alone; cells outside the shown month are blanked further down.
        for (int i = 0; i < itemModels.size(); i++) {
            calendar.setTimeInMillis(Long.parseLong(itemModels.get(i).getTimestamp()));
            if (calendar.get(Calendar.DAY_OF_MONTH) != dateTime.getDay()) {
                continue;
            }
            tv2.setText(GlobalConstants.formatDouble(itemModels.get(i).getTotalIncome()));
            tv3.setText(GlobalConstants.formatDouble(itemModels.get(i).getTotalExpense()));
            // Net total is income minus expense, e.g. an income of 120 and an expense of 45 show
            // 75.
            tv4.setText(GlobalConstants.formatDouble(itemModels.get(i).getTotalIncome() - itemModels.get(i).getTotalExpense()));

            cellView.setOnClickListener(null);
            final int finalCount = i;
            // Tapping a day with data passes the stored item itself, read from itemModels at index
            // finalCount when the tap happens.
            cellView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleItemDialog singleItemDialog = new SingleItemDialog();
                    Bundle bundle = new Bundle();

                    bundle.putParcelable("dailyItemModel", itemModels.get(finalCount));
                    singleItemDialog.setArguments(bundle);

                    singleItemDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "singleItemDialog");
                }
            });
            // Stops at the first match, so when several items share a day only the first is shown.
            break;
        }

        boolean shouldResetDiabledView = false;
        boolean shouldResetSelectedView = false;

        // Selected, disabled, minimum and maximum dates come from fields of CaldroidGridAdapter.
        boolean shouldSelectCell = (selectedDates != null)
                && (selectedDates.indexOf(dateTime) != -1);

        boolean shouldDisableCell = (minDateTime != null && dateTime
                .lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.indexOf(dateTime) != -1);


        if (shouldDisableCell) {
            tv1.setTextColor(CaldroidFragment.disabledTextColor);

            // -1 means no disabled drawable was set on CaldroidFragment, so the adapter's own
            // drawable is used.
            if (CaldroidFragment.disabledBackgroundDrawable == -1) {
                cellView.setBackgroundResource(R.drawable.disable_cell_custom);
            } else {
                cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }

            // Today keeps a red-bordered gray background even when it is disabled.
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.drawable.red_border_gray_bg);
            }

        } else {
            shouldResetDiabledView = true;
        }

        // Customize for selected dates
        if (shouldSelectCell) {
            // Selection overrides whatever background the disabled branch set.
            cellView.setBackgroundColor(resources
                    .getColor(R.color.caldroid_sky_blue));

            tv1.setTextColor(Color.BLACK);

        } else {
            shouldResetSelectedView = true;
        }

        // The default background goes only on cells that are neither disabled nor selected, and
        // today gets a red border instead.
        if (shouldResetDiabledView && shouldResetSelectedView) {
            // Customize for today
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.drawable.red_border);
            } else {
                //填充未设定日期背景
                cellView.setBackgroundResource(R.drawable.cell_bg);
            }
        }

        // Days from the neighbouring months that fill out the grid are greyed, emptied and made
        // unclickable. This overrides any data or listener set above; month is the grid's own
        // month field.
        if (dateTime.getMonth() != month) {
            tv1.setTextColor(resources
                    .getColor(R.color.caldroid_darker_gray));

            cellView.setBackgroundResource(R.drawable.disable_cell_custom);

            tv2.setText("");
            tv3.setText("");
            tv4.setText("");

            cellView.setOnClickListener(null);
        }

        tv1.setText("" + dateTime.getDay());

        // Somehow after setBackgroundResource, the padding collapse. This is to recover the padding
        cellView.setPadding(leftPadding, topPadding, rightPadding,
                bottomPadding);

        // Set custom color if required
        setCustomResources(dateTime, cellView, tv1);

        return cellView;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every cell.
     */
    public void setUpGridData(List<DailyItemModel> dailyItemModels) {
        itemModels = dailyItemModels;
        notifyDataSetChanged();
    }

}
