// Stand-in for JW Player's ExoPlayerSettingImpl (no artifact served); called members only.
package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.LoadControl;

/** The player's ExoPlayer settings: the load control and HLS chunkless preparation. */
public class ExoPlayerSettingImpl {
    private LoadControl loadControl = new DefaultLoadControl();
    private boolean chunkLessPreparation = true;

    public LoadControl getLoadControl() {
        return loadControl;
    }

    public boolean isChunkLessPreparationEnabled() {
        return chunkLessPreparation;
    }
}
