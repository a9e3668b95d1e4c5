// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Does nothing, because this view handles no touch gestures.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Takes the drawing range from the data (y always includes 0); false when there is nothing to draw. */
    protected boolean computeBounds(float xPad) {
        // Axis minimum and maximum set through XAxis and YAxis are ignored, unlike the library,
        // which uses them to set the range.
        if (mData == null || mData.getEntryCount() == 0) return false;
        xMin = mData.getXMin() - xPad;
        xMax = mData.getXMax() + xPad;
        yMin = Math.min(0f, mData.getYMin());
        yMax = Math.max(0f, mData.getYMax());
        if (xMax == xMin) xMax = xMin + 1f;
        if (yMax == yMin) yMax = yMin + 1f;
        return true;
    }

    protected float px(float x) {
        return (x - xMin) / (xMax - xMin) * getWidth();
    }

    protected float py(float y) {
        return getHeight() - (y - yMin) / (yMax - yMin) * getHeight();
    }
}
