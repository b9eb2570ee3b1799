package app.playback;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import tracking.MediaFactoryProvider;

/**
 * Listens to the player and to its media source for the load events the media factory provider
 * tracks; added to both by the playback controller.
 */
public final class DismissListener implements Player.Listener, MediaSourceEventListener {
    public final MediaFactoryProvider provider;

    public DismissListener(MediaFactoryProvider provider) {
        this.provider = provider;
    }
}
