// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    /**
     * Only TOP exists here, while the library has five positions.
     */
    public enum XAxisPosition { TOP }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }
}
