/*
 * Builds bar labels from the AdvanceReport attached to each BarEntry, joining Parties and Balance
 * and tagging negative balances as Debit and positive ones as Credit.
 */
package os.pl.reports.custom;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.daltavo.models.AdvanceReport;

import java.util.List;

public class BarDataFormatter extends ValueFormatter{
    List<AdvanceReport> _data;

    public BarDataFormatter(List<AdvanceReport> _data){
        this._data = _data;
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        if(barEntry!=null) {
            // The entry's data must be an AdvanceReport, or the cast fails; for example, a Balance
            // of -50 yields the parties followed by -50(Debit).
            AdvanceReport entry = (AdvanceReport)barEntry.getData();
            if (entry.Balance == 0) {
                return String.format("%s %s",entry.Parties, entry.Balance);
            } else if (entry.Balance < 0) {
                return String.format("%s %s(Debit)",entry.Parties, entry.Balance);
            } else {
                return String.format("%s %s(Credit)",entry.Parties, entry.Balance);
            }
        }else{
            return "";
        }
    }
}
