/*
 * Enumerates playback states: unset, idle, loading, playing, paused, error and complete.
 */
package player.ui;

public enum PlaybackState {
    UNSET,
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    ERROR,
    COMPLETE
}
