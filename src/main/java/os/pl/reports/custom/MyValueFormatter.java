/*
 * Pie chart formatter that holds a report list and a one-decimal grouped DecimalFormat; both
 * overrides pass straight to ValueFormatter, so values and pie labels come out as the library's
 * defaults produce them.
 */
package os.pl.reports.custom;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.daltavo.models.AdvanceReport;

import java.text.DecimalFormat;
import java.util.List;

public class MyValueFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");
    private final List<AdvanceReport> xData;

    public MyValueFormatter(List<AdvanceReport> data) {
        xData = data;
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value);
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return super.getPieLabel(value, pieEntry);
    }
}
