/*
 * Labels each bar with its y value, grouped and rounded to one decimal place, so in an English
 * locale 1234567.89 shows as 1,234,567.9.
 */
package os.pl.reports.custom;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

    @Override
    public String getBarLabel(BarEntry barEntry) {
        return mFormat.format(barEntry.getY());
    }
}
