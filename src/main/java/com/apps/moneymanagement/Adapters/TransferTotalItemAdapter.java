/*
 * Binds TotalItemModel entries to rows of a title and a value. The value is shown as the currency
 * symbol, a space and the amount formatted by GlobalConstants.formatDouble. setUpList supplies
 * both the list and the symbol and must run before any row is bound.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Object.TotalItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.List;

public class TransferTotalItemAdapter extends RecyclerView.Adapter<TransferTotalItemAdapter.TotalItemViewHolder> {

    private Context mContext;
    private List<TotalItemModel> itemModels;
    private String currencySymbol;

    public TransferTotalItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list as given and rereads the symbol from currency_symbols at index
     * GlobalConstants.CURRENCY_FORMAT on each call, so a changed format shows only after the next
     * call.
     */
    public void setUpList(List<TotalItemModel> list) {
        this.itemModels = list;
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];
        notifyDataSetChanged();
    }

    public static class TotalItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, valueTv;

        public TotalItemViewHolder(View view) {
            super(view);

            titleTv = view.findViewById(R.id.title);
            valueTv = view.findViewById(R.id.value);
        }
    }

    @Override
    public TotalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_total_item, parent, false);
        return new TotalItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TotalItemViewHolder holder, int position) {
        holder.titleTv.setText(itemModels.get(position).getTitle());
        // Symbol and formatted value are joined by a single space.
        holder.valueTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(itemModels.get(position).getValue()));
    }

    @Override
    public int getItemCount() {
        // A null list, before setUpList or when it is given null, shows no rows.
        return itemModels == null ? 0 : itemModels.size();
    }
}
