/*
 * Stand-in for MPAndroidChart, which no registry serves: the axis type the axis-label formatters receive.
 * No app code reads any of its members.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
}
