/*
 * Tracks whether the player view counts as viewable and pushes that state to the player's script
 * layer and to registered mute-state filters. It hooks into lifecycle resume, pause and destroy
 * events to start and stop a delayed task on its handler. It also listens for ad-play and ready
 * events. Once a viewable value is known, before-play and seek-marker callbacks send it again.
 * onDestroy cancels pending work and unregisters from both event dispatchers.
 */
package app.playback;

import android.os.Handler;

import app.callbacks.DispatchRunnable;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.MuteStateFilter;
import eventtypes.AdEventName;
import eventtypes.LoadEventKind;
import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;
import listeners.BeforePlayListener;
import listeners.SeekMarkerListener;
import events.SelectionEvent;
import ads.AdEventHandler;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewabilityTracker implements ResumeObserver, PauseObserver, DestroyObserver, SeekMarkerListener, BeforePlayListener {
    public final JWPlayerView playerView;
    public final AdEventHandler bridge;
    public final EventDispatcher adPlayEvents;
    public final EventDispatcher readyEvents;
    /**
     * Null until a value is first known; while it is null, before-play and seek-marker callbacks
     * send nothing.
     */
    public Boolean viewable = null;
    public Handler handler = null;
    public final CopyOnWriteArraySet<MuteStateFilter> listeners = new CopyOnWriteArraySet<>();

    public ViewabilityTracker(LifecycleEventDispatcher eventDispatcher, JWPlayerView jWPlayerView, AdEventHandler adEventHandler, EventDispatcher readyDispatcher, EventDispatcher adPlayDispatcher) {
        this.playerView = jWPlayerView;
        this.bridge = adEventHandler;
        this.readyEvents = readyDispatcher;
        this.adPlayEvents = adPlayDispatcher;
        // new Handler() binds to the constructing thread's Looper, so the tracker must be built on
        // a thread that has one, such as the main thread.
        this.handler = new Handler();
        eventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        eventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        adPlayDispatcher.addListener(AdEventName.AD_PLAY, this);
        readyDispatcher.addListener(LoadEventKind.READY, this);
        // The first run of the dispatch task is scheduled 500 ms after construction, and onResume
        // schedules the same task again.
        this.handler.postDelayed(new DispatchRunnable(this, 6), 500L);
    }

    @Override // ResumeObserver
    public final void onResume() {
        this.handler.postDelayed(new DispatchRunnable(this, 6), 500L);
    }

    @Override // PauseObserver
    public final void onPause() {
        // Removing with a null token cancels every pending runnable and message on this handler,
        // not just the dispatch task.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override // BeforePlayListener
    public final void onBeforePlay() {
        Boolean bool = this.viewable;
        if (bool != null) {
            notifyViewable(bool);
        }
    }

    /**
     * For true, the script run is playerInstance.trigger('viewable', { "viewable": 1 }); and false
     * sends 0. This method does not store the value in viewable.
     */
    public final void notifyViewable(boolean isViewable) {
        Iterator<MuteStateFilter> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().viewable = isViewable;
        }

        String t = "trigger('viewable', " + ("{ \"viewable\": " + (isViewable ? 1 : 0) + " }") + ");";
        this.bridge.scriptRunner.executeScript("playerInstance." + String.valueOf(t), true);
    }

    @Override // SeekMarkerListener
    public final void onSeekMarker(SelectionEvent seekMarkerEvent) {
        Boolean bool = this.viewable;
        if (bool != null) {
            notifyViewable(bool);
        }
    }

    @Override // DestroyObserver
    public final void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        this.adPlayEvents.removeListener(AdEventName.AD_PLAY, this);
        this.readyEvents.removeListener(LoadEventKind.READY, this);
    }
}
