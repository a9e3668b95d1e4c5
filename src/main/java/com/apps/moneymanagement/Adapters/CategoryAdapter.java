/*
 * Lists categories in a RecyclerView whose rows can be tapped, edited, deleted and reordered by
 * dragging a handle. Behavior depends on static flags of CategoryManagementActivity. editable
 * hides the edit, delete and drag controls, subcategoryEnabled decides whether a tap opens the
 * subcategory screen, and a nonzero sendBackData means the screen is picking a category to return.
 * Drags go through onItemMove, which reorders the list in memory and renumbers order values.
 * Nothing is written until updateItemOrderInDatabase runs, and tap, edit and delete clicks call it
 * first. Order writes and deletes go to the OnItemChangeListener.
 */
package com.apps.moneymanagement.Adapters;

import static com.apps.moneymanagement.Activities.CategoryManagementActivity.editable;
import static com.apps.moneymanagement.Activities.CategoryManagementActivity.sendBackData;
import static com.apps.moneymanagement.Activities.CategoryManagementActivity.subcategoryEnabled;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MotionEventCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.CategoryManagementActivity;
import com.apps.moneymanagement.Activities.SubCategoryManagementActivity;
import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Dialog.CategoryDialog;
import com.apps.moneymanagement.Interface.ItemTouchHelperAdapter;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.Interface.OnStartDragListener;
import com.apps.moneymanagement.R;

import java.util.Collections;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter
        .CategoryItemViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private List<Category> categoryItems;
    private OnStartDragListener mOnStartDragListener;
    private OnItemChangeListener mOnItemChangeListener;
    private String TAG = "CategoryAdapter";
    /**
     * Set when a drag starts and never cleared in this class, so after the first drag every later
     * updateItemOrderInDatabase call writes all items.
     */
    private boolean dragOccurred = false;

    public CategoryAdapter(Context context, OnStartDragListener onStartDragListener,
                           OnItemChangeListener<Category> onItemChangeListener) {
        this.context = context;
        mOnStartDragListener = onStartDragListener;
        mOnItemChangeListener = onItemChangeListener;
    }

    @Override
    public CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item,
                parent, false);
        return new CategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryItemViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's position now: a drag may have moved it since it was bound.
                final int position = holder.getAdapterPosition();
                // With subcategories, tapping a category that has none while in pick mode returns
                // it directly. Any other tap opens the subcategory screen, using sendBackData as
                // the request code and passing the flags on.
                if (subcategoryEnabled) {
                    updateItemOrderInDatabase();
                    if (categoryItems.get(position).getSubcategoryCount() == 0 && sendBackData != 0) {
                        Intent intent = new Intent();

                        intent.putExtra("categoryId", categoryItems.get(position).getId());
                        ((CategoryManagementActivity) context).setResult(Activity.RESULT_OK, intent);
                        ((CategoryManagementActivity) context).finish();
                    } else {
                        Intent intent = new Intent(context, SubCategoryManagementActivity.class);
                        intent.putExtra("editable", editable);
                        intent.putExtra("sendBackData", sendBackData);
                        intent.putExtra("categoryId", categoryItems.get(position).getId());
                        ((CategoryManagementActivity) context).startActivityForResult(intent, sendBackData);
                    }
                } else {
                    // Without subcategories a tap only acts in pick mode, where it returns the
                    // tapped category's id and closes the screen.
                    if (sendBackData != 0) {
                        updateItemOrderInDatabase();
                        Intent intent = new Intent();

                        intent.putExtra("categoryId", categoryItems.get(position).getId());
                        ((CategoryManagementActivity) context).setResult(Activity.RESULT_OK, intent);
                        ((CategoryManagementActivity) context).finish();
                    }
                }
            }
        });

        // The subcategory count is appended only when there is at least one subcategory, e.g.
        // "Food (3)".
        if (subcategoryEnabled && categoryItems.get(position).getSubcategoryCount() > 0) {
            holder.categoryText.setText(categoryItems.get(position).getName() + " (" + categoryItems.get(position).getSubcategoryCount() + ")");
        } else {
            holder.categoryText.setText(categoryItems.get(position).getName());
        }

        holder.categoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getAdapterPosition();
                // Pending order changes are saved before the dialog opens, so the order passed in
                // the bundle matches what is stored.
                updateItemOrderInDatabase();
                DialogFragment categoryDialog = new CategoryDialog();

                Bundle bundle = new Bundle();
                bundle.putLong("categoryId", categoryItems.get(position).getId());
                bundle.putString("categoryName", categoryItems.get(position).getName());
                bundle.putInt("categoryOrder", categoryItems.get(position).getOrder());

                categoryDialog.setArguments(bundle);

                categoryDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), TAG);

            }
        });

        holder.categoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getAdapterPosition();
                updateItemOrderInDatabase();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are sure you want to delete this category/subcategory?");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Uses the position read when the delete icon was tapped.
                        mOnItemChangeListener.delete(categoryItems.get(position));
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                AlertDialog alertDialog = builder.create();

                alertDialog.show();
            }
        });

        holder.categoryDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The drag starts on touch-down of the handle. Returning false leaves the event
                // unconsumed.
                if (MotionEventCompat.getActionMasked(motionEvent) ==
                        MotionEvent.ACTION_DOWN) {
                    mOnStartDragListener.onStartDrag(holder);
                    dragOccurred = true;
                }

                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setUpList supplies a list.
        return categoryItems == null ? 0 : categoryItems.size();
    }

    @Override
    public boolean onItemMove(final int fromPosition, final int toPosition) {
        // Moves the item one step at a time by swapping neighbours and sets each touched item's
        // order to its new index. Moving 0 to 2 in [A,B,C] first gives [B,A,C] with B=0 and A=1,
        // then [B,C,A] with C=1 and A=2. Items outside the moved range keep their order values.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(categoryItems, i, i + 1);
                categoryItems.get(i).setOrder(i);
                categoryItems.get(i + 1).setOrder(i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(categoryItems, i, i - 1);
                categoryItems.get(i).setOrder(i);
                categoryItems.get(i - 1).setOrder(i - 1);
            }
        }
        // Both end rows are rebound, then the move is animated.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Sends every item to the listener, not only the moved ones, and does nothing if no drag has
     * started.
     */
    public void updateItemOrderInDatabase() {

        if (dragOccurred) {
            for (int i = 0; i < categoryItems.size(); i++) {
                mOnItemChangeListener.update(categoryItems.get(i));
            }
        }
    }

    public void setUpList(List<Category> categories) {
        categoryItems = categories;
        notifyDataSetChanged();
    }

    /**
     * Positions at or past the end of the list are ignored. Otherwise the count shown in that
     * row's title changes and all rows redraw.
     */
    public void updateSubListCount(int position, int count) {
        if (categoryItems.size() > position) {
            categoryItems.get(position).setSubcategoryCount(count);
            notifyDataSetChanged();
        }
    }

    /**
     * editable is read when a holder is created, so holders built before it changes keep their
     * earlier visibility.
     */
    public static class CategoryItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView categoryDelete;
        private ImageView categoryEdit;
        private TextView categoryText;

        private ImageView categoryDrag;

        public CategoryItemViewHolder(View itemView) {
            super(itemView);

            categoryDelete = itemView.findViewById(R.id.category_delete);
            categoryEdit = itemView.findViewById(R.id.category_edit);
            categoryText = itemView.findViewById(R.id.category_text);
            categoryDrag = itemView.findViewById(R.id.category_drag);

            if (!CategoryManagementActivity.editable) {
                categoryEdit.setVisibility(View.GONE);
                categoryDelete.setVisibility(View.GONE);
                categoryDrag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clearView() {

    }
}
