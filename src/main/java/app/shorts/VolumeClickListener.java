/*
 * Toggles the cached ExoPlayer between silent and full volume: a volume of exactly 0 becomes 1,
 * any other value becomes 0, and the mute button image changes to match.
 */
package app.shorts;

import android.view.View;

import app.cache.CachedPlayer;

public final class VolumeClickListener implements View.OnClickListener {
    public final ExoPlayerShortsAdapter adapter;
    public final CachedPlayer volumeControl;
    public final PlayerViewHolder holder;

    public VolumeClickListener(ExoPlayerShortsAdapter adapter, CachedPlayer volumeControl, PlayerViewHolder holder) {
        this.adapter = adapter;
        this.volumeControl = volumeControl;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ExoPlayerShortsAdapter exoPlayerShortsAdapter;
        CachedPlayer entry;
        PlayerViewHolder viewHolder;
        entry = volumeControl;

        // The test is exact, so a partial volume such as 0.5 counts as audible and the tap sets it
        // to 0.
        if (entry.player.getVolume() == 0.0f) {
            entry = volumeControl;

            entry.player.setVolume(1.0f);
            viewHolder = holder;
            // The image is loaded by raw resource id through the adapter's context, and each
            // branch uses a different id.
            viewHolder.muteIcon.setImageDrawable(adapter.context.getDrawable(2131231278));
        } else {
            entry = volumeControl;
            entry.player.setVolume(0.0f);
            viewHolder = holder;
            exoPlayerShortsAdapter = adapter;
            viewHolder.muteIcon.setImageDrawable(exoPlayerShortsAdapter.context.getDrawable(2131231238));
        }
    }
}
