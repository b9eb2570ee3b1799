/*
 * Supplies a Media3 LoadControl and a flag that enables chunkless preparation.
 */
package player.ui;

import androidx.media3.exoplayer.LoadControl;

public interface LoadConfig {
    LoadControl getLoadControl();

    boolean isChunkLessPreparationEnabled();
}
