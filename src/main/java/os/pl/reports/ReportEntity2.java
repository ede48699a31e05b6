/*
 * Holds totals, debit and credit sums, party details and a timestamp string.
 */
package os.pl.reports;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@lombok.Builder
@NoArgsConstructor
@AllArgsConstructor
public class ReportEntity2 {
    private float total;
    private float debitsum;
    private float creditsum;
    private String timestamp;
    private int partycount;
    private String parties;

    /**
     * The balance ignores signs: credit -50 and debit 20 give 50 - 20 = 30.
     */
    public float getBalance() {
        return Math.abs(creditsum) - Math.abs(debitsum);
    }
}
