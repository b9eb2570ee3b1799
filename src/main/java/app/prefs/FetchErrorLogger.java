/*
 * Suspendable lambda that logs a failed config fetch. create copies the error into a fresh
 * instance; invoke builds one that way and runs invokeSuspend straight away with the unit value,
 * returning unit; invokeSuspend writes the error to the Android error log under the tag
 * SessionConfigFetcher.
 */
package app.prefs;

import Ab.p_2;

import android.util.Log;

public final class FetchErrorLogger extends tb.i implements p_2 {

    public Object error;

    public FetchErrorLogger(int i, rb.f_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final rb.f_2 create(Object obj, rb.f_2 continuation) {
        FetchErrorLogger logger = new FetchErrorLogger(2, continuation);
        logger.error = obj;
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String, so a non-string error throws ClassCastException
        // before anything is logged.
        FetchErrorLogger logger = (FetchErrorLogger) create((String) obj, (rb.f_2) obj2);
        nb.l_2 unit2 = nb.l_2.a;
        logger.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p(obj);
        String string = "SessionConfigFetcher";
        Log.e(string, "Error failing to fetch the remote configs: " + (String) error);
        return nb.l_2.a;
    }
}
