/*
 * Callbacks for moving a row between positions, dismissing one, and clearing its view.
 */
package com.apps.moneymanagement.Interface;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void clearView();
}
