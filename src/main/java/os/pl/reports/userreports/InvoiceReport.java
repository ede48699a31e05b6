/*
 * Invoice report that keeps BaseReport's default, empty applyTemplate.
 */
package os.pl.reports.userreports;

public class InvoiceReport extends BaseReport {
    public InvoiceReport(){
        super();
    }
}
