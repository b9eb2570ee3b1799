package errors;

/**
 * The error a dispatcher throws for a listener of an event type that it has no callback for.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static RuntimeException create(Object listener) {
        return new UnsupportedOperationException("No callback for listener " + listener);
    }
}
