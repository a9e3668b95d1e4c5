/*
 * Binds grouped account summaries: each group row shows its name, its balance and a nested list of
 * its accounts. On every bind, a new vertical LinearLayoutManager and a new
 * AccountListItemChildAdapter are attached to the row's inner RecyclerView. The inner adapter is
 * then filled from the group's account list, so the inner list is rebuilt each time a row is
 * bound.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Object.AccountGroupItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.List;

public class AccountListItemAdapter extends RecyclerView.Adapter<AccountListItemAdapter.AccountListItemViewHolder> {

    Context mContext;
    List<AccountGroupItemModel> mModels;

    /**
     * Empty until setUpList runs; no row binds before then, because getItemCount returns 0 while
     * mModels is null.
     */
    String currencySymbol = "";

    public AccountListItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setUpList(List<AccountGroupItemModel> models) {
        this.mModels = models;
        // The symbol is picked from the currency_symbols array at the CURRENCY_FORMAT index when
        // the list is set, so a changed index only shows after the next setUpList call.
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccountListItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_management_item, viewGroup, false);
        return new AccountListItemViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountListItemViewHolder viewHolder, final int i) {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        viewHolder.childRecyclerView.setLayoutManager(mLayoutManager);

        AccountListItemChildAdapter itemAdapter = new AccountListItemChildAdapter(mContext);

        viewHolder.childRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setUpList(mModels.get(i).getAccountsList());
        viewHolder.groupNameTv.setText(mModels.get(i).getName());

        double iAmount = mModels.get(i).getIncome();
        double eAmount = mModels.get(i).getExpense();
        // The balance shown is always the size of the difference, and its colour gives the sign:
        // blue when income is larger, red otherwise, equal totals included. Income 50 and expense
        // 80 show 30 in red, 80 and 50 show 30 in blue, and 40 and 40 show 0 in red.
        double balance = 0;
        if (iAmount > eAmount) {
            viewHolder.balanceTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_light));
            balance = iAmount - eAmount;
        } else {
            viewHolder.balanceTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
            balance = eAmount - iAmount;
        }

        viewHolder.balanceTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(balance));
    }

    @Override
    public int getItemCount() {
        return mModels == null ? 0 : mModels.size();
    }

    public static class AccountListItemViewHolder extends RecyclerView.ViewHolder {

        RecyclerView childRecyclerView;
        TextView groupNameTv, balanceTv;

        public AccountListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            childRecyclerView = itemView.findViewById(R.id.account_management_child_recyclerView);
            groupNameTv = itemView.findViewById(R.id.account_group_name);
            balanceTv = itemView.findViewById(R.id.balance);
        }
    }
}
