/*
 * Stand-in for MPAndroidChart, which no registry serves: one pie slice and its value.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(value, null);
    }
}
