package app.playback.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.J_2;

import app.controls.PlayerController;
import app.event.dispatch.EventDispatcher;
import app.playlist.PlaylistPresenter;

/**
 * Owns a main-looper handler used for the countdown callback.
 */
public final class AutoAdvanceController extends MediaHandler {
    public Handler handler;
    public PlayerController playerRef;
    public final d0.d_2 countdownRunnable = new d0.d_2(this, 17);
    public final PlaylistPresenter playlistPresenter;
    public final J_2 countdownLive = new J_2(0);

    public AutoAdvanceController(PlaylistPresenter playlistPresenter, PlayerController playerRef, EventDispatcher dispatcher) {
        super(dispatcher);
        this.playlistPresenter = playlistPresenter;
        this.playerRef = playerRef;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void teardown() {
        super.teardown();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.countdownRunnable);
        }

    }

    @Override
    public final void destroy() {
        super.destroy();
        this.handler = null;
        this.playerRef = null;
    }
}
