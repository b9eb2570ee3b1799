/*
 * Keeps the locals that Loader.collect needs across suspension (the loader, a holder, an iterator,
 * two texts, an index and an item list) and re-enters collect with itself when resumed.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollectContinuation extends tb.c_2 {
    public final Loader loader;
    public Object result;
    public int label;
    public Loader savedLoader;
    public GenericArticleViewHolder savedHolder;
    public Iterator iterator;
    public String firstText;
    public String secondText;
    public int savedIndex;
    public ArrayList items;

    public CollectContinuation(Loader loader, rb.f_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.loader.collect(null, this);
    }
}
