/*
 * Holds a data-binding id constant; only _all, set to zero.
 */
package com.apps.moneymanagement;

public class BR {
    public static final int _all = 0;
}
