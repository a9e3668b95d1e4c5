/*
 * Binds the accounts inside one group row: each row shows the account name and its balance.
 * Tapping a row opens AccountDetailsActivity with that account's model as the "AccountItemModel"
 * extra. AccountListItemAdapter creates one instance for each bound group row and fills it through
 * setUpList.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.AccountDetailsActivity;
import com.apps.moneymanagement.Object.AccountItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.List;

class AccountListItemChildAdapter extends RecyclerView.Adapter<AccountListItemChildAdapter.AccountListItemChildViewHolder> {

    Context mContext;
    List<AccountItemModel> mModels;

    /**
     * Set from the currency_symbols array at the CURRENCY_FORMAT index each time setUpList runs.
     */
    String currencySymbol = "";

    public AccountListItemChildAdapter(Context context) {
        this.mContext = context;
    }

    public void setUpList(List<AccountItemModel> models) {
        this.mModels = models;
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccountListItemChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_management_child_item, viewGroup, false);
        return new AccountListItemChildViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountListItemChildViewHolder viewHolder, final int i) {

        // On a tap, the listener reads mModels at the index i that was given at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AccountDetailsActivity.class);
                // The model travels in the intent under the "AccountItemModel" key, which needs
                // AccountItemModel to be Serializable or Parcelable.
                intent.putExtra("AccountItemModel", mModels.get(i));
                mContext.startActivity(intent);

            }
        });

        viewHolder.accountNameTv.setText(mModels.get(i).getName());

        double iAmount = mModels.get(i).getIncome();
        double eAmount = mModels.get(i).getExpense();
        // Same rule as the group rows: the absolute difference is shown, blue when income exceeds
        // expense and red otherwise. Income 120 and expense 20 show the currency symbol, a space
        // and 100 formatted by formatDouble, in blue.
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
        // Zero rows until setUpList supplies a list, so binding never reads a null mModels.
        return mModels == null ? 0 : mModels.size();
    }

    public static class AccountListItemChildViewHolder extends RecyclerView.ViewHolder {

        RecyclerView childRecyclerView;
        TextView accountNameTv, balanceTv;

        public AccountListItemChildViewHolder(@NonNull View itemView) {
            super(itemView);
            childRecyclerView = itemView.findViewById(R.id.account_management_child_recyclerView);
            accountNameTv = itemView.findViewById(R.id.account_name);
            balanceTv = itemView.findViewById(R.id.balance);
        }
    }
}
