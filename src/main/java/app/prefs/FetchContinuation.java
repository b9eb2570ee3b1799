/*
 * Resumable frame for ConfigFetcher.fetch that holds fetch's saved fields; invokeSuspend records
 * the incoming result, sets the sign bit of flags, then calls fetch again with this frame.
 */
package app.prefs;

public final class FetchContinuation extends tb.c_2 {

    public final ConfigFetcher fetcher;
    public Tb.a_2 state;
    public Object data;
    public Object result;
    public int flags;

    public FetchContinuation(ConfigFetcher configFetcher, tb.c_2 continuationImpl) {
        super(continuationImpl);
        this.fetcher = configFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.fetcher.fetch(this);
    }
}
