/*
 * Stand-in for MPAndroidChart, which no registry serves: one bar, read by the app's bar label formatters.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float y, Object data) {
        super(y, data);
    }
}
