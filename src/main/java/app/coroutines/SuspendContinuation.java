/*
 * Resume step for awaitWork: keeps the resumed value, sets the sign bit of label, then calls
 * awaitWork on the same holder with itself as continuation.
 */
package app.coroutines;

public final class SuspendContinuation extends tb.c_2 {
    public final GenericArticleViewHolder holder;
    public Object result;
    public int label;

    public SuspendContinuation(GenericArticleViewHolder holder, tb.c_2 continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.holder.awaitWork(this);
    }
}
