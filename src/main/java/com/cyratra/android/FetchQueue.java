/*
 * Serial fetch queue: units wait as weak references, and fetchNextUnit starts one fetch at a time.
 * The next fetch starts when FetchResultHandler reports the previous result.
 */
package com.cyratra.android;

import android.os.Handler;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class FetchQueue {

    public static final int DEFAULT_STATE = 0;
    public String tag;
    public Handler handler;
    public TBLNetworkManager networkManager;
    /**
     * Weak references let pending units be collected while queued; collected entries are skipped
     * when popped.
     */
    public LinkedList<WeakReference<TBLClassicUnit>> pending;
    public boolean running;
    public long lastFetchTime;

    public final void fetchNextUnit() {
        // An empty queue clears running so a later caller knows to restart it.
        if (this.pending.isEmpty()) {
            this.running = false;
        } else {
            this.running = true;
            WeakReference<TBLClassicUnit> reference = this.pending.pop();
            TBLClassicUnit unit = reference.get();
            if (unit != null) {
                FetchResultHandler resultHandler = new FetchResultHandler(this, unit);
                unit.managedFetch(resultHandler);
            } else {
                this.fetchNextUnit();
            }
        }

    }
}
