/*
 * Stand-in for MPAndroidChart, which no registry serves: one data point, a y value with an optional object the app attaches (its report row).
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;
    private final Object data;

    public Entry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
