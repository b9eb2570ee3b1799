/*
 * Runtime exception carrying an int code. Its constructors either take the code from the caller or
 * fix it: 12 for a failed HTTP response, whose message is built from the status code and text, and
 * 6 for the no-argument form. getMessage returns a fixed text only when code is 10, and the normal
 * message otherwise.
 */
package app.errors;

import retrofit2.Response;

public class LibraryException extends RuntimeException {
    public final int code;

    public LibraryException(int i) {
        super();
        this.code = i;
    }

    @Override
    public String getMessage() {
        if (this.code != 10) {
            return super.getMessage();
        }
        return "Chain of Causes for CompositeException In Order Received =>";
    }

    public LibraryException(String message, int errorCode) {
        super(message);
        this.code = errorCode;
    }

    public LibraryException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.code = errorCode;
    }

    public LibraryException(Throwable cause, int errorCode) {
        super(cause);
        this.code = errorCode;
    }

    public LibraryException(Response<?> apiResponse) {
        super("HTTP " + apiResponse.code() + " " + apiResponse.message());
        this.code = 12;
    }

    public LibraryException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.code = 6;
    }
}
