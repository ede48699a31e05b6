/*
 * Stand-in for MPAndroidChart, which no registry serves: the line chart as a fill formatter sees it
 * (LineChart). No app code reads any of its members.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
