/*
 * Holds the views of one JW Player shorts page, filled once by JwShortsAdapter.onCreateViewHolder
 * and read by its attach code and tap listeners.
 */
package app.shorts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jwplayer.pub.view.JWPlayerView;

public final class JwPlayerViewHolder extends RecyclerView.ViewHolder {
    public JWPlayerView playerView;

    public RelativeLayout container;
    public TextView titleText;
    public ImageView playIcon;
    public ShapeableImageView muteIcon;
    public ShapeableImageView shareButton;

    public JwPlayerViewHolder(View itemView) {
        super(itemView);
    }
}
