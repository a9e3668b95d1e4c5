// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
    }

    /**
     * Easing here is empty, unlike MPAndroidChart's quadratic curve.
     */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() { };
}
