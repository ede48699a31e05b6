/*
 * Maps x-axis positions to month labels from a list of AdvanceReport items, using the axis value
 * as an index into the list.
 */
package os.pl.reports.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.daltavo.models.AdvanceReport;

import java.util.List;

public class YearXAxisFormatter extends ValueFormatter {
    private final List<AdvanceReport> xData;
    public YearXAxisFormatter(List<AdvanceReport> axisData) {
        super();
        xData = axisData;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The value is truncated and then made positive, so 2.7 and -2.3 both read index 2; an
        // index past the end, including any index on an empty list, falls back to the base label.
        int index = Math.abs((int) value);
        if (index <= xData.size()-1){
            return xData.get(index).get12monthXAxisLabel();
        } else {
            return super.getAxisLabel(value, axis);
        }

    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        return super.getBarLabel(barEntry);
    }
}
