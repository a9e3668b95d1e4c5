// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Both setters drop their value, unlike MPAndroidChart, which keeps and draws it.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setText(String text) {
    }
}
