/*
 * Shows the list of repeating entries and opens the entry editor for the tapped one with
 * fromRepeat set. Each row shows the category names or a transfer label, the contents if any, an
 * account line with the repeat type appended, and the amount colored by type. setUpList swaps in a
 * new list and redraws. Holders are reused, so each bind sets every field again.
 */
package com.apps.moneymanagement.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.R;

import java.util.List;

public class RepeatAdapter extends RecyclerView.Adapter<RepeatAdapter.RepeatViewHolder> {
    /**
     * Null until setUpList is called, and getItemCount reports zero until then.
     */
    private List<Repeat> mRepeats;
    private Context mContext;

    public RepeatAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RepeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.repeat_item, parent,
                false);
        return new RepeatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RepeatViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DetailsManagementActivity.class);
                // A Repeat extends Details, so it is passed as a Parcelable.
                // The editor deletes by the entry's id, so it carries the repeat's id even when the
                // intent is handed over without being parcelled.
                mRepeats.get(position).setId(mRepeats.get(position).getRepeatId());
                // The id change is made on the list item itself, so that Repeat keeps the repeat
                // id after the editor opens.
                intent.putExtra("details", mRepeats.get(position));
                intent.putExtra("fromRepeat", true);
                mContext.startActivity(intent);
            }
        });

        // Transfers (type 3) show a fixed label instead of a category; the target account name is
        // shown in the account line instead. A recycled row drops the names of its earlier item.
        holder.ieCategoryTv.setText("");
        holder.ieSubcategoryTv.setText("");
        if (mRepeats.get(position).getType() == 3) {
            holder.ieCategoryTv.setText("Transfer");
        } else {
            if (mRepeats.get(position).getIEcategoryName() != null) {
                holder.ieCategoryTv.setText(String.valueOf(mRepeats.get(position).getIEcategoryName()));
            }

            if (mRepeats.get(position).getIEsubCategoryName() != null) {
                holder.ieSubcategoryTv.setText(String.valueOf(mRepeats.get(position).getIEsubCategoryName()));
            }
        }



        // With no contents the contents line is hidden and the account line is made smaller to
        // fill the space; with contents both are shown as the layout has them.
        if (mRepeats.get(position).getContents() == null || mRepeats.get(position).getContents().isEmpty()) {
            holder.contentsTv.setVisibility(View.GONE);
            holder.accountSubcategoryTv.setTextSize(12);
        } else {
            holder.contentsTv.setVisibility(View.VISIBLE);
            holder.accountSubcategoryTv.setTextSize(14);
            holder.contentsTv.setText(String.valueOf(mRepeats.get(position).getContents()));
        }

        // Transfers read as source -> target, e.g. "Cash -> Bank", with the target name held in
        // the IE category name field. Other types show the account subcategory name alone.
        String accountSubcategory = "";

        if (mRepeats.get(position).getType() == 3) {
            accountSubcategory = mRepeats.get(position).getAccountSubCategoryName() + " -> " + mRepeats.get(position).getIEcategoryName();
        } else {
            accountSubcategory = String.valueOf(mRepeats.get(position).getAccountSubCategoryName());
        }

        // Repeat type 0 adds no suffix. Any other value indexes the repeat_type string array, e.g.
        // type 2 appends entry 2 in brackets, so the value must be a valid index into that array.
        if (mRepeats.get(position).getRepeatType() != 0) {
            accountSubcategory += " (" + mContext.getResources().getStringArray(R.array.repeat_type)[mRepeats.get(position).getRepeatType()] + ")";
        }

        holder.accountSubcategoryTv.setText(accountSubcategory);

        holder.amountTv.setText(String.valueOf(mRepeats.get(position).getAmount()));

        // Income amounts are blue, expenses red and transfers black, the same blue and red the
        // calendar cells use.
        if (mRepeats.get(position).getType() == 1) {
            holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_light));
        } else if (mRepeats.get(position).getType() == 2) {
            holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
        } else if (mRepeats.get(position).getType() == 3) {
            holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return mRepeats == null ? 0 : mRepeats.size();
    }

    /**
     * Keeps the given list itself and redraws all rows.
     */
    public void setUpList(List<Repeat> repeats) {
        mRepeats = repeats;
        notifyDataSetChanged();
    }

    public static class RepeatViewHolder extends RecyclerView.ViewHolder {
        private TextView amountTv;
        private TextView ieCategoryTv;
        private TextView ieSubcategoryTv;
        private TextView accountSubcategoryTv;
        private TextView contentsTv;

        /**
         * The texts are blanked once at creation; onBindViewHolder fills the fields again on every
         * bind.
         */
        public RepeatViewHolder(View itemView) {
            super(itemView);

            amountTv = itemView.findViewById(R.id.amount);
            ieCategoryTv = itemView.findViewById(R.id.ie_category);
            ieSubcategoryTv = itemView.findViewById(R.id.ie_subcategory);
            accountSubcategoryTv = itemView.findViewById(R.id.account_subcategory);
            contentsTv = itemView.findViewById(R.id.contents);

            amountTv.setText("");
            ieCategoryTv.setText("");
            ieSubcategoryTv.setText("");
            accountSubcategoryTv.setText("");
            contentsTv.setText("");
        }
    }
}
