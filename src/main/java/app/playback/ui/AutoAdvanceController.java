/*
 * Holds the main-thread handler, player container and bridge used by an auto-advance countdown,
 * and exposes countdownLive for observers. detach cancels any pending countdownRunnable post;
 * release then drops handler and playerRef, so detach must come first, because once handler is
 * null detach skips the removal.
 */
package app.playback.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import controls.ControlsContainer;
import app.event.dispatch.EventDispatcher;
import jsbridge.PlayerBridge;

import tasks.PostedRunnable;

public final class AutoAdvanceController extends ControlComponent {
    public Handler handler;
    public ControlsContainer playerRef;
    public final PostedRunnable countdownRunnable = new PostedRunnable(this, 17);
    public final PlayerBridge playlistPresenter;
    public final MutableLiveData countdownLive = new MutableLiveData();

    public AutoAdvanceController(PlayerBridge playlistPresenter, ControlsContainer playerRef, EventDispatcher dispatcher) {
        super(dispatcher);
        this.playlistPresenter = playlistPresenter;
        this.playerRef = playerRef;
        // Bound to the main looper so countdown posts and their removal in detach run on the UI
        // thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void detach() {
        super.detach();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.countdownRunnable);
        }

    }

    @Override
    public final void release() {
        super.release();
        this.handler = null;
        this.playerRef = null;
    }
}
