package app.shorts;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Drives the progress bar from media3 playback states and loops a playing clip when it ends
 * (a clip paused as it ends stays paused).
 */
public final class PlaybackStateListener implements Player.Listener {
    public final PlayerViewHolder holder;
    public final ExoPlayer player;

    public PlaybackStateListener(PlayerViewHolder holder, ExoPlayer player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerViewHolder viewHolder;
        // STATE_BUFFERING shows the spinner and STATE_READY hides it.
        if (playbackState == 2) {
            viewHolder = holder;
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else if (playbackState == 3) {
            viewHolder = holder;
            viewHolder.progressBar.setVisibility(View.GONE);
        } else if (playbackState == 4 && playWhenReady) {
            player.seekTo(0L);
            player.play();
        }
    }
}
