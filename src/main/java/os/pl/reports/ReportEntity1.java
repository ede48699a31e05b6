/*
 * Holds a total, transaction count and parties for one month.
 */
package os.pl.reports;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ReportEntity1 {
    private float Total;
    private String month;
    private int trxcount;
    private String parties;
}
