package errors;

import eventtypes.SeverityLevel;

import events.ErrorPayload;
import events.EventPayload;

import handlers.HandlerDispatchBase;

/**
 * Reports the player's errors and warnings to the listeners of its dispatcher: an error code and
 * message become an ErrorPayload under SeverityLevel.ERROR.
 */
public final class ErrorReporter {
    public final HandlerDispatchBase dispatcher;

    public ErrorReporter(HandlerDispatchBase dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void reportError(int code, String message) {
        emit(SeverityLevel.ERROR, new ErrorPayload(null, message, code));
    }

    public final void emit(Enum level, EventPayload payload) {
        dispatcher.emit(level, payload);
    }
}
