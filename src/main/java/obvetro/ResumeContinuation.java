/*
 * Kotlin coroutine continuation that holds a label, saved locals and the last result for
 * EventHandler.handle, which it calls again when resumed.
 */
package obvetro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import state.StateValue;

import store.StoreEntry;
import store.StoreHandle;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object local0;
    public Object local1;
    public Object local2;
    public Object local3;
    public StateValue stateValue;
    public Object local4;
    public Object local5;
    public Object local6;
    public StoreHandle storeHandle;
    public StoreEntry storeEntry;
    public int resumeFlags;
    public Object result;
    public final EventHandler owner;

    public ResumeContinuation(final EventHandler owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit turns label 2 into 0x80000002 before handle receives owner, null and
        // this continuation.
        this.label |= Integer.MIN_VALUE;
        return EventHandler.handle(this.owner, null, this);
    }
}
