package app.tasks;

import app.playback.ExoPlaybackController;
import app.playback.TrackSelectionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A posted step, by kind: 12 shows the player's current caption cues in its subtitle view, 13
 * retries publishing the audio tracks once the player has an audio format.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 12: {
                ExoPlaybackController controller = (ExoPlaybackController) this.target;
                if (controller.subtitleView != null) {
                    controller.subtitleView.setCues((List) this.arg);
                }
                return;
            }
            case 13: {
                TrackSelectionHandler handler = (TrackSelectionHandler) this.target;
                handler.retryCount++;
                handler.updateAudioTracks((ArrayList) this.arg);
                return;
            }
            default:
        }
    }
}
