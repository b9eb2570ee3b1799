package app.util;

import android.content.Context;

import com.bradano.room.LocalRoomDatabase;

/**
 * Coroutine body that deletes the stored API response keyed by the live TV URL.
 */
public final class LiveTvFetcher extends tb.i implements Ab.p_2 {
    public final Context context;

    public LiveTvFetcher(Context context, rb.f_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final rb.f_2 create(Object value, rb.f_2 completion) {
        // Each run gets a fresh instance, and the value argument is unused.
        return new LiveTvFetcher(this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the calling thread and drops its result. This works only
        // because the body never suspends.
        LiveTvFetcher fetcher = (LiveTvFetcher) create(obj, (rb.f_2) obj2);
        nb.l_2 unit = nb.l_2.a;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sb.a_2 coroutineSingletons = sb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.p(obj);
        LocalRoomDatabase.Companion.getDatabase(this.context).apiResponseDao().deleteByUrl("https://app.mediahub.example/data_model/master_hit/get_live_tv");
        return nb.l_2.a;
    }
}
