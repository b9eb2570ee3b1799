/*
 * Base AsyncTask: onPostExecute casts the result to String and hands it to onResult. By default
 * onResult, when callback is set, nulls its d field and calls k.
 */
package app.tasks2;

import android.os.AsyncTask;
import android.support.v4.media.session.q;

import session.StateHolder;

public abstract class CallbackTask extends AsyncTask<Object, Object, Object> {
    public q callback;
    public final StateHolder holder;

    public CallbackTask(StateHolder holder) {
        this.holder = holder;
    }

    public void onResult(String str) {
        q current = this.callback;
        if (current != null) {
            current.d = null;
            current.k();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        onResult((String) obj);
    }
}
