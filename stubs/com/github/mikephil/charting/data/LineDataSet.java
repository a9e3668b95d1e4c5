// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setFillAlpha(int alpha) {
    }

    /**
     * Ignored, because lines are always drawn 3 pixels wide here.
     */
    public void setLineWidth(float width) {
    }
}
