/*
 * Shows saved bookmarks in a list whose rows can be dragged into a new order, deleted after a
 * confirmation, or tapped to open DetailsManagementActivity filled from the bookmark. A drag
 * reorders the in-memory list and the order field of each bookmark it passes, through onItemMove.
 * Nothing is saved until updateItemOrderInDatabase runs, and both a tap and the delete button call
 * it first. The host passed in starts drags and performs the update and delete writes, and it must
 * be an Activity because a tap finishes it.
 */
package com.apps.moneymanagement.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Database.Entity.Bookmark;
import com.apps.moneymanagement.Interface.ItemTouchHelperAdapter;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.Interface.OnStartDragListener;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.util.Collections;
import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkItemViewHolder> implements ItemTouchHelperAdapter {

	private Context mContext;
	private List<Bookmark> bookmarks;
	private OnStartDragListener mOnStartDragListener;
	private OnItemChangeListener mOnItemChangeListener;
	/**
	 * Set when a drag handle is pressed and not cleared in this class, so every later save pass
	 * rewrites all bookmarks.
	 */
	private boolean dragOccurred = false;

	public BookmarkAdapter(Context context, OnStartDragListener onStartDragListener, OnItemChangeListener onItemChangeListener) {
		mContext = context;
		this.mOnStartDragListener = onStartDragListener;
		this.mOnItemChangeListener = onItemChangeListener;
	}


	@NonNull
	@Override
	public BookmarkItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_item, viewGroup, false);
		return new BookmarkItemViewHolder(viewItem);
	}


	@Override
	public void onBindViewHolder(@NonNull final BookmarkItemViewHolder holder, final int position) {


		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The row's position now: a drag may have moved it since it was bound.
				final int position = holder.getAdapterPosition();
				updateItemOrderInDatabase();
				Intent intent = new Intent(mContext, DetailsManagementActivity.class);
				// Clears the id on the list's own Bookmark object before it goes out as the
				// "details" extra.
				bookmarks.get(position).setId(0);
				intent.putExtra("details", bookmarks.get(position));
				mContext.startActivity(intent);
				((Activity) mContext).finish();
			}
		});

		// Type 3 marks a transfer row: its category line reads "Transfer" and its sub category
		// line is blanked.
		if (bookmarks.get(position).getType() == 3) {
			holder.ieCategoryTv.setText("Transfer");
			holder.ieSubcategoryTv.setText("");
		} else {
			// A null name leaves the TextView as it was; the holder constructor blanks it to ""
			// when the holder is first created.
			if (bookmarks.get(position).getIEcategoryName() != null) {
				holder.ieCategoryTv.setText(String.valueOf(bookmarks.get(position).getIEcategoryName()));
			}

			if (bookmarks.get(position).getIEsubCategoryName() != null) {
				holder.ieSubcategoryTv.setText(String.valueOf(bookmarks.get(position).getIEsubCategoryName()));
			}
		}

		if (bookmarks.get(position).getContents() != null) {
			holder.contentTV.setText(String.valueOf(bookmarks.get(position).getContents()));
		}

		// A transfer's account line joins the account sub category name and the IE category name
		// with " -> ".
		if (bookmarks.get(position).getType() == 3) {
			holder.accountTv.setText(bookmarks.get(position).getAccountSubCategoryName() + " -> " + bookmarks.get(position).getIEcategoryName());
		} else {
			holder.accountTv.setText(String.valueOf(bookmarks.get(position).getAccountSubCategoryName()));
		}
		holder.amountTv.setText(GlobalConstants.formatDouble(bookmarks.get(position).getAmount()));

		// Colour follows type: 1 is blue, 2 is red, 3 is black, and any other type keeps the
		// holder's current colour.
		if (bookmarks.get(position).getType() == 1) {
			holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_light));
		} else if (bookmarks.get(position).getType() == 2) {
			holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_light));
		} else if (bookmarks.get(position).getType() == 3) {
			holder.amountTv.setTextColor(mContext.getResources().getColor(android.R.color.black));
		}


		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// Pressing the handle starts a drag at once and marks the order as possibly changed;
		// returning false leaves the touch event to other handlers.
		holder.drag.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (MotionEventCompat.getActionMasked(event) ==
						MotionEvent.ACTION_DOWN) {
					mOnStartDragListener.onStartDrag(holder);
					dragOccurred = true;
				}
				return false;
			}
		});

		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is read at tap time and any pending order is saved before the
				// dialog opens. "Delete" then hands the bookmark at that position to the listener,
				// and "Cancel" does nothing.
				final int position = holder.getAdapterPosition();
				updateItemOrderInDatabase();
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setMessage("Are sure you want to delete this Bookmark?");
				builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mOnItemChangeListener.delete(bookmarks.get(position));
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				builder.create();
				builder.show();
			}
		});
	}

	@Override
	public int getItemCount() {
		return bookmarks == null ? 0 : bookmarks.size();
	}

	public void setUpList(List<Bookmark> lists) {
		this.bookmarks = lists;
		notifyDataSetChanged();
	}

	@Override
	public void onItemDismiss(int position) {

	}

	@Override
	public boolean onItemMove(int fromPosition, int toPosition) {
		// Moves one item by adjacent swaps and rewrites order on each swapped pair, so every
		// touched slot gets its index as its order. From 1 to 3: swap 1 and 2, then 2 and 3. The
		// item ends at index 3 with order 3, and the two items it passed get orders 1 and 2.
		if (fromPosition < toPosition) {
			for (int i = fromPosition; i < toPosition; i++) {
				Collections.swap(bookmarks, i, i + 1);
				bookmarks.get(i).setOrder(i);
				bookmarks.get(i + 1).setOrder(i + 1);
			}
		} else {
			for (int i = fromPosition; i > toPosition; i--) {
				Collections.swap(bookmarks, i, i - 1);
				bookmarks.get(i).setOrder(i);
				bookmarks.get(i - 1).setOrder(i - 1);
			}
		}
		// notifyItemMoved animates the move, and the two change calls also rebind both end
		// positions.
		notifyItemChanged(fromPosition);
		notifyItemChanged(toPosition);
		notifyItemMoved(fromPosition, toPosition);
		return true;
	}

	@Override
	public void clearView() {
	}

	// Writes every bookmark back once a drag has changed their order.
	public void updateItemOrderInDatabase() {
		// With no drag since creation nothing is written; after a drag, every bookmark is sent to
		// update, not only the moved ones.
		if (dragOccurred) {
			for (int intIndex = 0; intIndex < bookmarks.size(); intIndex++) {
				mOnItemChangeListener.update(bookmarks.get(intIndex));
			}
		}
	}

	public static class BookmarkItemViewHolder extends RecyclerView.ViewHolder {

		TextView amountTv, accountTv, ieCategoryTv, ieSubcategoryTv, contentTV;
		ImageView drag, delete;

		public BookmarkItemViewHolder(@NonNull final View itemView) {
			super(itemView);

			ieCategoryTv = itemView.findViewById(R.id.ie_category);
			ieSubcategoryTv = itemView.findViewById(R.id.ie_subcategory);
			contentTV = itemView.findViewById(R.id.contents);
			accountTv = itemView.findViewById(R.id.account_subcategory);
			amountTv = itemView.findViewById(R.id.amount);
			delete = itemView.findViewById(R.id.delete);
			drag = itemView.findViewById(R.id.drag);

			ieCategoryTv.setText("");
			ieSubcategoryTv.setText("");
			contentTV.setText("");
			accountTv.setText("");
			amountTv.setText("");


		}
	}
}
