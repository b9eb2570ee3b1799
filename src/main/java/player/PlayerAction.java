package player;

import java.util.Collections;

import app.playback.ExoPlaybackController;

/** A main-thread step of ExoPlaybackController; kind 1 clears the subtitle view (subtitles off). */
public final class PlayerAction implements Runnable {
    private final ExoPlaybackController controller;
    private final int kind;

    public PlayerAction(ExoPlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && controller.subtitleView != null) {
            controller.subtitleView.setCues(Collections.emptyList());
        }
    }
}
