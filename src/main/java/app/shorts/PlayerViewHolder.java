/*
 * Holds the views and playback objects of one ExoPlayer shorts page. ExoPlayerShortsAdapter fills
 * every field except mediaSource when the holder is created, and sets mediaSource on each bind
 * that has a URL.
 */
package app.shorts;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.media3.datasource.DataSource;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created once per holder and shared with the PlayerCache entry for the position this holder
     * binds.
     */
    public ExoPlayer player;

    public PlayerView playerView;
    public DataSource.Factory mediaSourceFactory;
    public ProgressiveMediaSource mediaSource;
    public RelativeLayout container;
    public TextView titleText;
    public ImageView playIcon;
    public ShapeableImageView muteIcon;
    public ShapeableImageView shareButton;

    /**
     * PlaybackStateListener shows it while buffering and hides it when ready.
     */
    public ProgressBar progressBar;
    public PlayerViewHolder(View itemView) {
        super(itemView);
    }
}
