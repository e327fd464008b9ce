package unnamed;

/** Failures that end the current step: a missing bound view, a malformed stream, an unexpected state. */
public final class ErrorLogger {
    /** A view binding found no view for a required id. */
    public static void logError(String message) {
        throw new NullPointerException(message);
    }

    /** The stream holds a configuration the reader does not support. */
    public static void logError() {
        throw new IllegalStateException("Unsupported stream configuration");
    }

    public static void logUnexpectedState() {
        throw new IllegalStateException();
    }

    public static void report() {
        Checks.logWarning("Unhandled entry");
    }

    public static void logWarning() {
        Checks.logWarning("Unexpected call");
    }
}
