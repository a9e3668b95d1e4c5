/*
 * Formats the pie chart's values as percentages using the DecimalFormat it is given.
 */
package com.apps.moneymanagement.Others;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Shows the pie's percent values in the given format.
 */
public class MyValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private final PieChart pieChart;

    public MyValueFormatter(DecimalFormat format, PieChart pieChart) {
        mFormat = format;
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        // E.g. a format of "0.0" turns 12.34 into "12.3 %", with a space before the sign.
        return mFormat.format(value) + " %";
    }
}
