/*
 * Stand-in for MPAndroidChart, which no registry serves: the line chart view of the report layouts (drawn by Chart).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends Chart implements LineDataProvider {
    public LineChart(Context context) {
        super(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
