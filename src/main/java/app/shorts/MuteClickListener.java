/*
 * Toggles mute on the adapter's active JW player only while its state field equals 3; in any other
 * state a tap does nothing. It first swaps the button icon, then runs setMute in the player's web
 * view through the bridge, and records the new flag in the bridge's player state.
 */
package app.shorts;

import android.view.View;

import app.tasks3.PlayerController;

import com.bradano.R;

import jsbridge.TrackHost;
import player.host.PlayerState;
import app.features.Feature;
import player.ui.PlayerEvent;

public final class MuteClickListener implements View.OnClickListener {

    public final JwShortsAdapter adapter;
    public final JwPlayerViewHolder holder;

    public MuteClickListener(JwShortsAdapter adapter, JwPlayerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayerState playerState = ((PlayerController) adapter.playerController).playerState;
        // The state is read from the adapter's shared player, not from this holder's view.
        if (playerState.state == 3) {
            boolean muted = playerState.muted;
            if (muted) {
                holder.muteIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_mute));
            } else {
                holder.muteIcon.setImageDrawable(adapter.context.getDrawable(R.drawable.ic_unmute));
            }
            PlayerEvent playerController = adapter.playerController;

            TrackHost trackHost = ((PlayerController) playerController).apiBridge;
            // The script gets the negated flag, so a muted player receives
            // playerInstance.setMute(false);.
            trackHost.webBridge.executeScript("playerInstance.setMute(" + (!muted) + ");", true, new Feature[0]);
            trackHost.playerState.muted = !muted;

        }
    }
}
