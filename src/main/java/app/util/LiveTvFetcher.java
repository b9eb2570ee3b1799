/*
 * Coroutine block, built as a Kotlin SuspendLambda, that deletes the cached response stored under
 * one fixed URL in the local Room database. create returns a fresh instance bound to a
 * continuation, copying only the context. invoke builds one and runs it straight through. The body
 * has no suspension point, so the delete completes within that call.
 */
package app.util;

import android.content.Context;

import com.bradano.room.LocalRoomDatabase;

public final class LiveTvFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public LiveTvFetcher(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LiveTvFetcher(this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LiveTvFetcher fetcher = (LiveTvFetcher) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        LocalRoomDatabase.Companion.getDatabase(this.context).getCacheResponseDao().deleteByUrl("https://app.mediahub.example/data_model/master_hit/get_live_tv");
        return kotlin.Unit.INSTANCE;
    }
}
