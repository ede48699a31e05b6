/*
 * Holds a party's id with a total, a month label and a count.
 */
package os.pl.reports;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@lombok.Builder
@lombok.Setter
@lombok.Getter
public class PartyReportData {
    private long id;
    private float total;
    private String month;
    private int count;
}
