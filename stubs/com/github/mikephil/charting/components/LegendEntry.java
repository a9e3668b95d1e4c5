// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;
}
