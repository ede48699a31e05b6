/*
 * Stand-in for MPAndroidChart, which no registry serves: the pie chart view of the report layouts (drawn by Chart).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class PieChart extends Chart {
    public PieChart(Context context) {
        super(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean hasAxes() {
        return false;
    }
}
