/*
 * Lists subcategories on the management screen, where a row can be tapped to hand its ids back to
 * the caller, edited in CategoryDialog, deleted after a confirmation, or moved by dragging its
 * handle. onItemMove reorders the list in memory and rewrites each moved item's order to its new
 * index. updateItemOrderInDatabase then passes every item to the change listener's update, but
 * only after a drag has started, and it runs before the edit dialog or the delete prompt opens so
 * the stored order matches the screen. The static editable and sendBackData flags of
 * SubCategoryManagementActivity decide which controls show and what a tap does.
 */
package com.apps.moneymanagement.Adapters;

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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.SubCategoryManagementActivity;
import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.Dialog.CategoryDialog;
import com.apps.moneymanagement.Interface.ItemTouchHelperAdapter;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.Interface.OnStartDragListener;
import com.apps.moneymanagement.R;

import java.util.Collections;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryItemViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private List<SubCategory> subCategoryItems;
    private OnStartDragListener mOnStartDragListener;
    private OnItemChangeListener mOnItemChangeListener;
    private String TAG = "SubCategoryAdapter";
    /**
     * Set to true when a drag starts and never set back to false here, so after the first drag
     * every edit or delete rewrites all items.
     */
    private boolean dragOccurred = false;

    public SubCategoryAdapter(Context context, OnStartDragListener mOnStartDragListener, OnItemChangeListener<SubCategory> mOnItemChangeListener) {
        this.context = context;
        this.mOnStartDragListener = mOnStartDragListener;
        this.mOnItemChangeListener = mOnItemChangeListener;
    }

    @Override
    public SubCategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new SubCategoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubCategoryItemViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position now: a drag may have moved it since it was bound.
                final int position = holder.getAdapterPosition();
                // With sendBackData at 0 a tap does nothing; otherwise the row's category and
                // subcategory ids go back as an OK result and the screen closes. The cast requires
                // the context to be a SubCategoryManagementActivity.
                if (SubCategoryManagementActivity.sendBackData != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("categoryId", subCategoryItems.get(position).getCategoryId());
                    intent.putExtra("subcategoryId", subCategoryItems.get(position).getId());
                    ((SubCategoryManagementActivity) context).setResult(Activity.RESULT_OK, intent);
                    ((SubCategoryManagementActivity) context).finish();
                }
            }
        });

        holder.subCategoryText.setText(subCategoryItems.get(position).getName());
        holder.subCategoryEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = holder.getAdapterPosition();
                // Order changes from dragging are stored before the dialog opens, so the order it
                // receives matches what the database holds.
                updateItemOrderInDatabase();
                DialogFragment categoryDialog = new CategoryDialog();
                Bundle bundle = new Bundle();
                // The context must be an AppCompatActivity, or this cast throws.
                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                bundle.putLong("subCategoryId", subCategoryItems.get(position).getId());
                bundle.putString("subCategoryName", subCategoryItems.get(position).getName());
                bundle.putInt("subCategoryOrder", subCategoryItems.get(position).getOrder());
                categoryDialog.setArguments(bundle);
                categoryDialog.show(fm, TAG);
            }
        });

        holder.subCategoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final int position = holder.getAdapterPosition();
                // Pending order changes are stored before the prompt, so the delete works on the
                // same order the database now holds.
                updateItemOrderInDatabase();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are sure you want to delete this category/subcategory?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position of the row when it was tapped; the list was
                                // stored in that order just before.
                                mOnItemChangeListener.delete(subCategoryItems.get(position));
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // Nothing is deleted until Delete is pressed; Cancel only closes the dialog.
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        holder.subCategoryDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger going down on the handle starts a drag; returning false lets the
                // touch event carry on to other handlers.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mOnStartDragListener.onStartDrag(holder);
                    dragOccurred = true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return (subCategoryItems == null) ? 0 : subCategoryItems.size();
    }

    @Override
    public boolean onItemMove(final int fromPosition, final int toPosition) {
        // Moves by swapping neighbours one step at a time. For example, moving from 1 to 3 swaps
        // slots 1 and 2, then 2 and 3, so the item ends at 3 and the two items after it shift up
        // to 1 and 2. Each swapped pair gets an order equal to its new index, while items outside
        // the range keep their existing order values.
        if (fromPosition<toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(subCategoryItems, i, i + 1);
                subCategoryItems.get(i).setOrder(i);
                subCategoryItems.get(i + 1).setOrder(i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(subCategoryItems, i, i - 1);
                subCategoryItems.get(i).setOrder(i);
                subCategoryItems.get(i - 1).setOrder(i - 1);
            }
        }
        // Both end rows are rebound before the move is announced.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returns true in every case.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Writes all items, not only the moved ones, and writes nothing if no drag has started.
     */
    public void updateItemOrderInDatabase() {
        if (dragOccurred) {
            for (int i = 0; i < subCategoryItems.size(); i++) {
                mOnItemChangeListener.update(subCategoryItems.get(i));
            }
        }
    }

    @Override
    public void clearView() {

    }

    public void setUpList(List<SubCategory> subCategories) {
        // The list is kept by reference, so drags reorder the caller's list and every position
        // lookup reads from it.
        this.subCategoryItems = subCategories;
        notifyDataSetChanged();
    }

    public static class SubCategoryItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView subCategoryDelete, subCategoryEdit, subCategoryDrag;
        private TextView subCategoryText;

        public SubCategoryItemViewHolder(View itemView) {
            super(itemView);
            subCategoryDelete = itemView.findViewById(R.id.category_delete);
            subCategoryEdit = itemView.findViewById(R.id.category_edit);
            subCategoryText = itemView.findViewById(R.id.category_text);
            subCategoryDrag = itemView.findViewById(R.id.category_drag);

            // editable is read once, when each holder is created, and hides the edit, delete and
            // drag controls for the whole life of that holder.
            if (!SubCategoryManagementActivity.editable) {
                subCategoryEdit.setVisibility(View.GONE);
                subCategoryDelete.setVisibility(View.GONE);
                subCategoryDrag.setVisibility(View.GONE);
            }
        }
    }
}
