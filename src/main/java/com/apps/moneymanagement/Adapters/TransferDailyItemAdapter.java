/*
 * Shows one row per day from a list of DailyItemModel. Each row has a date header built from the
 * day's timestamp, the day's income total in blue and expense total in red after the currency
 * symbol, and a nested list of the day's details shown by its own TransferDailyItemChildAdapter.
 * Tapping a row opens DetailsManagementActivity with the day's timestamp as the goToTimestamp
 * extra. setUpList keeps the given list and reads the currency symbol, so it must be called before
 * rows can show.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TransferDailyItemAdapter extends RecyclerView.Adapter<TransferDailyItemAdapter.DailyItemViewHolder> {

    private static final String TAG = "TransferDailyItemAdapte";

    String currencySymbol = "";
    Context mContext;

    List<DailyItemModel> dailyItemModels;



    public TransferDailyItemAdapter(Context context) {
        mContext = context;
    }

    public void setUpList(List<DailyItemModel> dailyItemModels) {
        this.dailyItemModels = dailyItemModels;
        // The symbol comes from the currency_symbols array at the index
        // GlobalConstants.CURRENCY_FORMAT, read again on each setUpList call.
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];
        notifyDataSetChanged();
    }




    @Override
    public DailyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_daily_item, parent, false);
        return new DailyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyItemViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToDetailsIntent = new Intent(mContext, DetailsManagementActivity.class);
                // The position is the one captured when the row was bound, and the timestamp goes
                // out as the model's string.
                goToDetailsIntent.putExtra("goToTimestamp", dailyItemModels.get(position).getTimestamp());
                mContext.startActivity(goToDetailsIntent);
            }
        });

        // Each bind creates a fresh layout manager and child adapter, replacing whatever a
        // recycled holder had from an earlier day.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.childRecyclerView.setLayoutManager(linearLayoutManager);

        holder.mTransferDailyItemChildAdapter = new TransferDailyItemChildAdapter(mContext);
        holder.childRecyclerView.setAdapter(holder.mTransferDailyItemChildAdapter);
        holder.mTransferDailyItemChildAdapter.setUpList(dailyItemModels.get(position).getDetailsList());

        // A single formatter is reused with three patterns in turn, using the default locale and
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Calendar calendar = Calendar.getInstance();
        // The timestamp string must hold epoch milliseconds, or parseLong throws. For example, "0"
        // in UTC gives "01", "01.1970" and "Thursday" for the three fields.
        calendar.setTimeInMillis(Long.parseLong(dailyItemModels.get(position).getTimestamp()));
        simpleDateFormat.applyPattern("dd");
        holder.dayOfMonthTv.setText(simpleDateFormat.format(calendar.getTime()));
        simpleDateFormat.applyPattern("MM.yyyy");
        holder.dateTv.setText(simpleDateFormat.format(calendar.getTime()));
        simpleDateFormat.applyPattern("EEEE");
        holder.dayNameTv.setText(simpleDateFormat.format(calendar.getTime()));
        holder.totalIncomeTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_light));
        holder.totalExpenseTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
        // Both totals pass through GlobalConstants.formatDouble after the symbol and a space.
        holder.totalIncomeTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(dailyItemModels.get(position).getTotalIncome()));
        holder.totalExpenseTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(dailyItemModels.get(position).getTotalExpense()));

    }


    @Override
    public int getItemCount() {
        if (dailyItemModels == null) {
            return 0;
        } else {
            return dailyItemModels.size();
        }
    }



    public static class DailyItemViewHolder extends RecyclerView.ViewHolder {
        TransferDailyItemChildAdapter mTransferDailyItemChildAdapter;
        RecyclerView childRecyclerView;
        TextView dayOfMonthTv, dateTv, dayNameTv, totalIncomeTv, totalExpenseTv;

        public DailyItemViewHolder(View itemView) {
            super(itemView);

            // The child RecyclerView comes from the transfer_daily_item layout; its adapter and
            // layout manager are attached in onBindViewHolder.
            childRecyclerView = itemView.findViewById(R.id.transfer_daily_child_recyclerView);
            dayOfMonthTv = itemView.findViewById(R.id.day_of_month);
            dateTv = itemView.findViewById(R.id.date);
            dayNameTv = itemView.findViewById(R.id.day_name);
            totalIncomeTv = itemView.findViewById(R.id.total_income);
            totalExpenseTv = itemView.findViewById(R.id.total_expense);
        }
    }
}
