// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    /**
     * Values format as plain numbers, with no percent sign.
     */
    public PercentFormatter(PieChart pieChart) {
    }
}
