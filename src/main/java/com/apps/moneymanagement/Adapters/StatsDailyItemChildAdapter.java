/*
 * Shows one row per category from a map of category name to amount, with the category's share of
 * the summed total as a percentage and the amount after the currency symbol. setUpList copies the
 * map's keys and values into two parallel lists and sums them, and binding reads those lists by
 * position. Tapping a row opens StatDetailsActivity for that category along with the static filter
 * and time strings. The search filter empties the map, zeroes the income, expense and transfer
 * totals and asks a SearchActivity host to rebuild its bar.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.SearchActivity;
import com.apps.moneymanagement.Activities.StatDetailsActivity;
import com.apps.moneymanagement.Interface.OnItemClickListener;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsDailyItemChildAdapter extends RecyclerView.Adapter<StatsDailyItemChildAdapter.DailyItemChildViewHolder> implements Filterable {

    private final String TAG = "TransferDailyItemChildA";

    private String currencySymbol;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Static, so every instance shares one value; each row click passes the current values as
     * extras.
     */
    public static String currentTime = "", currentTimePeriodically = "";
    public static String defaultFilter = "";

    private List categoryNameList = new ArrayList();
    private List categoryAmountList = new ArrayList();
    private double totalAmount = 0;
    private double income, expense, transfer;
    /**
     * The map given to setUpList, read for the row count and for the category key on click.
     */
    private Map<String, Double> mCategoryAmounts;
    /**
     * A separate copy of the passed map, so it is not emptied when the filter clears
     * mCategoryAmounts.
     */
    private Map<String, Double> mCategoryAmountsFull;



    /**
     * The map is kept as passed; only the spare copy is a new HashMap. A null map fails in the
     * loop below, because categoryAmounts is iterated without a check.
     */
    public void setUpList(Map<String, Double> categoryAmounts) {
        mCategoryAmounts = categoryAmounts;
        mCategoryAmountsFull = categoryAmounts;
        if (mCategoryAmounts != null) {
            mCategoryAmountsFull = new HashMap<>(mCategoryAmounts);
        }
        // The symbol is looked up again on each call, so a changed currency format shows after the
        // next setUpList; mContext must already be set by the constructor.
        currencySymbol = mContext.getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];

        // Both lists and the total are reset first, so repeated calls replace the rows instead of
        // appending to them.
        categoryNameList.clear();
        categoryAmountList.clear();
        totalAmount = 0;

        for (Map.Entry<String, Double> entry : categoryAmounts.entrySet()) {
            String key = entry.getKey();
            Double value = entry.getValue();
            categoryNameList.add(key);
            categoryAmountList.add(value);
            // Each amount is unboxed here, so a null amount throws; negative amounts lower the
            // total that every percentage is divided by.
            totalAmount += value;
        }

        notifyDataSetChanged();
    }








    public StatsDailyItemChildAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public DailyItemChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_daily_child_item, parent, false);
        return new DailyItemChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DailyItemChildViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToDetailsIntent = new Intent(mContext, StatDetailsActivity.class);
                // The key list is rebuilt from the map when the row is tapped, in the map's
                // iteration order, which is the order setUpList used to fill the name list.
                List list = new ArrayList(mCategoryAmounts.keySet());
                goToDetailsIntent.putExtra(StatDetailsActivity.categoryType, (String) list.get(position));
                goToDetailsIntent.putExtra(StatDetailsActivity.defaultFilter, defaultFilter);
                goToDetailsIntent.putExtra(StatDetailsActivity.currentTime, currentTime);
                goToDetailsIntent.putExtra(StatDetailsActivity.currentTimePeriodically, currentTimePeriodically);
                mContext.startActivity(goToDetailsIntent);
            }
        });
        holder.contentsTv.setText(String.valueOf(categoryNameList.get(position)));

        // Share of the total, rounded to one decimal place
        double percent = Double.parseDouble(categoryAmountList.get(position).toString())/totalAmount * 100;
        // Rounds to one decimal, e.g. 25 of 75 gives 33.333... and then 33.3. If every amount is
        // zero, totalAmount is 0 and Math.round turns the NaN share into 0.0.
        percent = (Math.round(percent*10))/10.0;

        holder.ieCategoryTv.setText(String.valueOf(percent)+"%");
        holder.ieCategoryTv.setTextColor(Color.BLUE);

        // The amount is the Double's own string, so 1200.0 shows as "1200.0" with no grouping or
        // fixed decimals.
        holder.amountTv.setText(currencySymbol + " " + categoryAmountList.get(position));
        holder.amountTv.setTextColor(Color.BLUE);
        

    }


    @Override
    public int getItemCount() {
        // The count follows mCategoryAmounts, not the name list, so clearing it hides every row.
        if (mCategoryAmounts == null) {
            return 0;
        } else {
            return mCategoryAmounts.size();
        }
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    /**
     * performFiltering returns null, and publishResults ignores both the constraint and the
     * results, so any search text gives the same empty outcome. Clearing acts on the map object
     * that was passed to setUpList.
     */
    private Filter searchFilter = new Filter() {

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mCategoryAmounts.clear();
            // The totals are zeroed before the SearchActivity bar is rebuilt, so anything the bar
            // reads through the getters sees 0.0.
            setTotalData();
            if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).setUpBar();
            }
            notifyDataSetChanged();
        }
    };


    /**
     * Sets income, expense and transfer to 0.0, the values the three getters below return.
     */
    public void setTotalData() {
        transfer = 0.0;
        expense = 0.0;
        income = 0.0;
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
        mOnItemClickListener = onItemClickListener;
    }



    public static class DailyItemChildViewHolder extends RecyclerView.ViewHolder {
        private TextView amountTv, ieCategoryTv, contentsTv;

        public DailyItemChildViewHolder(View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.amount);
            ieCategoryTv = itemView.findViewById(R.id.ie_category);
            contentsTv = itemView.findViewById(R.id.contents);
            // The three text views start blank until onBindViewHolder fills them.
            amountTv.setText("");
            ieCategoryTv.setText("");
            contentsTv.setText("");
        }
    }





    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The click listener reference is dropped once the adapter leaves its RecyclerView.
        mOnItemClickListener = null;
    }
}
