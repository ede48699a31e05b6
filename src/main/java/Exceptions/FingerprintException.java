/*
 * Checked exception that wraps another exception as its cause.
 */
package Exceptions;

public class FingerprintException extends Exception {

    public FingerprintException(Exception ex) {
        super(ex);
    }
}
