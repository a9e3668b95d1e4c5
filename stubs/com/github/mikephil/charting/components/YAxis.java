// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.components;

public class YAxis {
    /**
     * Only RIGHT exists here, while the library also has LEFT.
     */
    public enum AxisDependency { RIGHT }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void addLimitLine(LimitLine limitLine) {
    }

    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
