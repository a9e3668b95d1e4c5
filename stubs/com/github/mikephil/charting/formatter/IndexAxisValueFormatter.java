// Stand-in for MPAndroidChart.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {
    /**
     * The labels are discarded, so values format as plain numbers.
     */
    public IndexAxisValueFormatter(Collection<String> values) {
    }
}
