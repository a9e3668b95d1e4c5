/*
 * Adds a parameterless onClick to AdapterView's item-click callback for one implementer.
 */
package com.apps.moneymanagement.Interface;

import android.widget.AdapterView;

public interface OnItemClickListener extends AdapterView.OnItemClickListener {

    void onClick();

}
