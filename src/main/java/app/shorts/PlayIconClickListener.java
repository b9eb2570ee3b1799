/*
 * Toggles playback of the adapter's active JW player: in state 3 it stops playback and shows the
 * play icon, and otherwise it resumes through the player bridge and hides the icon.
 */
package app.shorts;

import android.view.View;

import app.tasks3.PlayerController;

import com.bradano.R;

public final class PlayIconClickListener implements View.OnClickListener {
    public final JwShortsAdapter adapter;
    public final JwPlayerViewHolder holder;
    public PlayIconClickListener(JwShortsAdapter adapter,
                                 JwPlayerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        PlayerController playerController = (PlayerController) adapter.playerController;
        if (playerController.playerState.state == 3) {
            playerController.stopPlayback();
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setImageResource(R.drawable.ic_video_play_circle);
        } else if (playerController.playerState.state != 3) {
            playerController.playerBridge.resume();

            holder.playIcon.setVisibility(View.GONE);

        }

    }
}
