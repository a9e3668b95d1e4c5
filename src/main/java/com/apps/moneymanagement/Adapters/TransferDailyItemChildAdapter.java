/*
 * Shows a list of Details entries as rows, each with category names, an account line, optional
 * contents and an amount colored by type. setUpList stores the rows and keeps a separate copy as
 * the full set. The search filter picks rows from that copy by their contents and writes them back
 * into the shown list. It then recomputes the per-type totals and, when hosted by SearchActivity,
 * calls setUpBar. Tapping a row opens DetailsManagementActivity for that entry and then calls the
 * optional listener.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Activities.SearchActivity;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Interface.OnItemClickListener;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.ArrayList;
import java.util.List;

public class TransferDailyItemChildAdapter extends RecyclerView.Adapter<TransferDailyItemChildAdapter.DailyItemChildViewHolder> implements Filterable {
    private final String TAG = "TransferDailyItemChildA";

    /**
     * Used to read resources and start the details screen; when it is a SearchActivity, it also
     * gets its bar refreshed after each filter run.
     */
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Rows being shown; this is the very list passed to setUpList, so filtering clears and refills
     * the caller's list in place.
     */
    private List<Details> mDetails;
    /**
     * Copy of the list as first set; every filter run starts from it, so a wider search after a
     * narrow one finds rows again.
     */
    private List<Details> mDetailsFull;
    private String currencySymbol;
    /**
     * Sums of the shown rows by type, filled only by setTotalData.
     */
    private double income, expense, transfer;

    public TransferDailyItemChildAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list gives zero rows. The symbol is read here from currency_symbols at index
     * GlobalConstants.CURRENCY_FORMAT, so a changed format shows only after the next call. Totals
     * are not recomputed here.
     */
    public void setUpList(List<Details> list) {
        mDetails = list;
        mDetailsFull = list;
        if(list != null) {
            // Separate copy so that clearing mDetails during filtering leaves the full set intact.
            mDetailsFull = new ArrayList<>(mDetails);
        }
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];
        notifyDataSetChanged();
    }

    public static class DailyItemChildViewHolder extends RecyclerView.ViewHolder{
        private TextView amountTv, ieCategoryTv, ieSubcategoryTv, accountSubcategoryTv, contentsTv;

        public DailyItemChildViewHolder(View view) {
            super(view);
            amountTv = view.findViewById(R.id.amount);
            ieCategoryTv = view.findViewById(R.id.ie_category);
            ieSubcategoryTv = view.findViewById(R.id.ie_subcategory);
            accountSubcategoryTv = view.findViewById(R.id.account_subcategory);
            contentsTv = view.findViewById(R.id.contents);

            // Texts start blank until onBindViewHolder fills them.
            amountTv.setText("");
            ieCategoryTv.setText("");
            ieSubcategoryTv.setText("");
            accountSubcategoryTv.setText("");
            contentsTv.setText("");
        }
    }

    @Override
    public DailyItemChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_daily_child_item, parent, false);
        return new DailyItemChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyItemChildViewHolder holder, int position) {
        // The listener is set again on each bind, so a recycled view opens the entry at the
        // position it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailsManagementActivity.class);
                // Passes the row's Details under the extra key details.
                intent.putExtra("details", mDetails.get(position));
                mContext.startActivity(intent);

                // Runs after the activity is started; it is null when none was set or after the
                // adapter is detached.
                if(mOnItemClickListener != null) mOnItemClickListener.onClick();
            }
        });

        // type 1 = income, 2 = expense, 3 = transfer. A recycled holder drops the names of its
        // earlier row first.
        holder.ieCategoryTv.setText("");
        holder.ieSubcategoryTv.setText("");
        if(mDetails.get(position).getType() == 3) holder.ieCategoryTv.setText("Transfer");
        else {
            // Each text is set only when the name is non-null.
            if(mDetails.get(position).getIEcategoryName() != null) holder.ieCategoryTv.setText(String.valueOf(mDetails.get(position).getIEcategoryName()));
            if(mDetails.get(position).getIEsubCategoryName() != null) holder.ieSubcategoryTv.setText(String.valueOf(mDetails.get(position).getIEsubCategoryName()));
        }
        // A row with no contents hides that line and shrinks the account text to 12sp; a row with
        // contents shows both as the layout has them.
        if(mDetails.get(position).getContents() == null || mDetails.get(position).getContents().isEmpty()) {
            holder.contentsTv.setVisibility(View.GONE);

            holder.accountSubcategoryTv.setTextSize(12);
        }
        else {
            holder.contentsTv.setVisibility(View.VISIBLE);
            holder.accountSubcategoryTv.setTextSize(14);
            holder.contentsTv.setText(String.valueOf(mDetails.get(position).getContents()));
        }

        // For a transfer the line reads source to target, e.g. account Cash and subcategory Bank
        // give Cash -> Bank; other types show only the account name.
        String accountSubcategoryStr = mDetails.get(position).getType() == 3 ? mDetails.get(position).getAccountSubCategoryName() + " -> " + mDetails.get(position).getIEsubCategoryName() : String.valueOf(mDetails.get(position).getAccountSubCategoryName());
        // Repeat type 0 adds nothing; any other value picks its name from the repeat_type array by
        // that index and appends it in parentheses, e.g. type 2 appends repeat_type[2] inside " ("
        // and ")".
        if(mDetails.get(position).getRepeatType() != 0) {
            accountSubcategoryStr += " (" + mContext.getResources().getStringArray(R.array.repeat_type)[mDetails.get(position).getRepeatType()] + ")";
        }
        holder.accountSubcategoryTv.setText(accountSubcategoryStr);

        holder.amountTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(mDetails.get(position).getAmount()));
        // Income is blue, expense red and transfer black.
        if(mDetails.get(position).getType() == 1) holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_light));
        else if(mDetails.get(position).getType() == 2) holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
        else if(mDetails.get(position).getType() == 3) holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.black));
    }

    @Override
    public int getItemCount() {
        return mDetails == null ? 0 : mDetails.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    private Filter searchFilter= new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Details> filteredList = new ArrayList<>();

            // A null or empty query restores the full set.
            if(constraint == null || constraint.length() == 0) {
                filteredList.addAll(mDetailsFull);
            }
            else {
                // Matching is case-insensitive on the lowercased, trimmed query, e.g. "  Lunch"
                // becomes lunch and matches Team lunch. A query of only spaces trims to empty,
                // which every non-null contents contains.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(Details item : mDetailsFull) {
                    // Rows with null contents never match a non-empty query.
                    if(item.getContents() != null && item.getContents().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the shown list rather than replacing the reference.
            mDetails.clear();
            mDetails.addAll((List)results.values);
            // Totals are recomputed before setUpBar runs, so the getters already return the
            // filtered sums at that point.
            setTotalData();
            if(mContext instanceof SearchActivity) ((SearchActivity)mContext).setUpBar();

            notifyDataSetChanged();
        }
    };

    /**
     * Resets all three sums, then adds each shown row's amount to the sum for its type 1, 2 or 3;
     * other types are left out. Example: income 100, expense 30 and expense 20 give income 100,
     * expense 50, transfer 0.
     */
    public void setTotalData() {
        transfer = expense = income = 0;
        for(int i=0; i<mDetails.size(); i++) {
            switch (mDetails.get(i).getType()) {
                case 1:
                    income += mDetails.get(i).getAmount();
                    break;
                case 2:
                    expense += mDetails.get(i).getAmount();
                    break;
                case 3:
                    transfer += mDetails.get(i).getAmount();
                    break;
            }
        }
    }

    public double getIncome() {
        return income;
    }

    public double getExpense() {
        return expense;
    }

    public double getTransfer() {
        return transfer;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the listener so the detached adapter no longer calls back into its owner.
        this.mOnItemClickListener = null;
    }
}
