/*
 * Resumable frame for ConfigLoader.load: invokeSuspend saves the result, sets the sign bit of
 * flags, and calls load again with null for its first two arguments and this frame last.
 */
package app.prefs;

public final class LoadContinuation extends tb.c_2 {

    public final ConfigLoader loader;
    public Object result;
    public int flags;

    public LoadContinuation(ConfigLoader configLoader, tb.c_2 continuationImpl) {
        super(continuationImpl);
        this.loader = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.loader.load(null, null, this);
    }
}
