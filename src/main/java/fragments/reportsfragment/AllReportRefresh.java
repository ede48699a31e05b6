/*
 * Empty class with no fields or methods, so an instance carries meaning only through its type.
 */
package fragments.reportsfragment;

public class AllReportRefresh {
}
