/*
 * Base continuation for coroutines that may only run in EmptyContext. The constructor rejects a
 * parent continuation bound to any other context, and getContext always reports EmptyContext. A
 * null parent is accepted without a check.
 */
package app.coroutine;

import app.context.Context2;
import app.context.Continuation2;
import app.context.EmptyContext;

public abstract class RestrictedSuspendContinuation
extends ContinuationImpl {
    public RestrictedSuspendContinuation(Continuation2 continuation) {
        super(continuation);
        if (continuation != null) {
            if (continuation.getContext() != EmptyContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
            return;
        }
    }

    @Override
    public final Context2 getContext() {
        return EmptyContext.INSTANCE;
    }
}
