package app.util;

import android.content.Context;

import com.bradano.room.LocalRoomDatabase;

/**
 * Coroutine body that calls clearAll on the cache DAO, where LiveTvFetcher removes a single URL.
 */
public final class CacheClearer extends tb.i implements Ab.p_2 {
    public final Context context;

    public CacheClearer(Context context, rb.f_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final rb.f_2 create(Object value, rb.f_2 completion) {
        return new CacheClearer(this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and drops its result. The body never suspends, so it always
        // completes here.
        CacheClearer clearer = (CacheClearer) create(obj, (rb.f_2) obj2);
        nb.l_2 unit = nb.l_2.a;
        clearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sb.a_2 coroutineSingletons = sb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.p(obj);
        LocalRoomDatabase.Companion.getDatabase(this.context).cacheDao().clearAll();
        return nb.l_2.a;
    }
}
