/*
 * Stand-in for MPAndroidChart, which no registry serves: a line chart's data set as a fill formatter sees
 * it. No app code reads any of its members.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
