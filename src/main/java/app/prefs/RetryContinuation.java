/*
 * Resumable frame for RetryHandler.retry that also holds a second RetryHandler in helper;
 * invokeSuspend saves the result, sets the sign bit of flags and re-enters retry with this frame.
 */
package app.prefs;

public final class RetryContinuation extends tb.c_2 {

    public final RetryHandler handler;
    public Object result;
    public RetryHandler helper;
    public int flags;

    public RetryContinuation(RetryHandler retryHandler, tb.c_2 continuationImpl) {
        super(continuationImpl);
        this.handler = retryHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.handler.retry(this);
    }
}
