/*
 * On resume, stores the value, sets the sign bit of label and calls
 * GenericArticleViewHolder.awaitDelay again for the held holder, with 0 and itself.
 */
package app.coroutines;

public final class ResumeContinuation extends tb.c_2 {
    public final GenericArticleViewHolder holder;
    public Object result;
    public int label;

    public ResumeContinuation(GenericArticleViewHolder holder, tb.c_2 continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GenericArticleViewHolder.awaitDelay(this.holder, 0L, this);
    }
}
