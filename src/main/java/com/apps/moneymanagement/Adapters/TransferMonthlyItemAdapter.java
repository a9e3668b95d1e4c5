/*
 * Binds MonthlyItemModel entries to rows that show the month name with its income and expense.
 * Each amount is shown as the chosen currency symbol, a space and the value formatted by
 * GlobalConstants.formatDouble. setUpList must run before any row is bound, since it sets both the
 * list and the symbol.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Object.MonthlyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.List;

public class TransferMonthlyItemAdapter extends RecyclerView.Adapter<TransferMonthlyItemAdapter.MonthlyItemViewHolder> {

    private Context mContext;
    private List<MonthlyItemModel> itemModels;
    private String currencySymbol;

    public TransferMonthlyItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list as given and reads the symbol from currency_symbols at index
     * GlobalConstants.CURRENCY_FORMAT, so a changed format shows only after the next call.
     */
    public void setUpList(List<MonthlyItemModel> list) {
        this.itemModels = list;
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];
        notifyDataSetChanged();
    }

    public static class MonthlyItemViewHolder extends RecyclerView.ViewHolder {
        TextView dateRangeTv, incomeTv, expenseTv;

        public MonthlyItemViewHolder(View view) {
            super(view);

            dateRangeTv = view.findViewById(R.id.date_range);
            incomeTv = view.findViewById(R.id.income);
            expenseTv = view.findViewById(R.id.expense);
        }
    }

    @Override
    public MonthlyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares its row layout with the weekly adapter, which fills the same three views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_weekly_monthly_item, parent, false);
        return new MonthlyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthlyItemViewHolder holder, int position) {
        holder.dateRangeTv.setText(itemModels.get(position).getMonthName());

        // Symbol and formatted amount are joined by a single space.
        holder.incomeTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(itemModels.get(position).getIncome()));
        holder.expenseTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(itemModels.get(position).getExpense()));
    }

    @Override
    public int getItemCount() {
        // A null list, before setUpList or when it is given null, shows no rows.
        return itemModels == null ? 0 : itemModels.size();
    }
}
