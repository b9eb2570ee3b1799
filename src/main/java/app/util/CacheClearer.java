/*
 * Coroutine block, built as a Kotlin SuspendLambda, that empties the notification table of the
 * local Room database. create returns a fresh instance bound to a continuation. invoke builds that
 * instance and runs invokeSuspend on it at once. The body has no suspension point, so the work
 * ends within that single call.
 */
package app.util;

import android.content.Context;

import com.bradano.room.LocalRoomDatabase;

public final class CacheClearer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public CacheClearer(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Ignores value and carries over only the context, so each run gets its own instance tied
        // to the new completion.
        return new CacheClearer(this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheClearer clearer = (CacheClearer) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        LocalRoomDatabase.Companion.getDatabase(this.context).getNotificationDao().clearAll();
        return kotlin.Unit.INSTANCE;
    }
}
