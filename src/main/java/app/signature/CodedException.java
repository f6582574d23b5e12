/*
 * Checked exception whose message comes from an integer error code.
 */
package app.signature;

public final class CodedException extends Exception {
    public CodedException(int errorCode) {
        super(ErrorMessages.messageFor(errorCode));
    }
}
