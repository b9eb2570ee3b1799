package service;

import app.playback.MediaHandler;
import app.playback.PlaybackController;

import plugins.PlayerAttachable;

/** The playback side the player's API uses: the loaded player's position, duration, captions and surface. */
public interface PlaybackService extends PlayerAttachable {
    PlaybackController getPlaybackController();

    long getDuration();

    long getCurrentPositionMs();

    void setSubtitlesTrack(int subtitleIndex);

    /** Swaps the video surface for a placeholder while the view is away. */
    void clearVideoSurface();

    @Override
    void attachPlayer(MediaHandler mediaHandler);
}
