/*
 * Holds a party's id with debit, credit and overall totals, plus a month label and a count.
 */
package os.pl.reports;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
@Builder
public class PartySummaryReportData {
    private long id;
    private float dtotal;
    private float ctotal;
    private float total;
    private String month;
    private int count;
}
