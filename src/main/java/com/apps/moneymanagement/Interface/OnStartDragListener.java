/*
 * Single callback that receives the RecyclerView view holder whose drag should begin.
 */
package com.apps.moneymanagement.Interface;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
