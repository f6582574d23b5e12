package app.signature;

/**
 * Messages for the error codes that CodedException carries.
 */
final class ErrorMessages {
    private ErrorMessages() {}

    static String messageFor(int errorCode) {
        return "Error code " + errorCode;
    }
}
