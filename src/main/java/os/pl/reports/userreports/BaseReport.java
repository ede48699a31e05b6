/*
 * Abstract root for user reports; applyTemplate is an empty hook that subclasses may override.
 */
package os.pl.reports.userreports;

abstract class BaseReport {
    public BaseReport(){

    }
    public void applyTemplate(){

    }
}
