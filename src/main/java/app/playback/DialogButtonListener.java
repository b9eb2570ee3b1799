package app.playback;

/**
 * Main-thread step of ExoPlaybackController: kind 0 builds the subtitle view, kind 1 applies a
 * video selection that waited for the new player.
 */
public final class DialogButtonListener implements Runnable {
    public final ExoPlaybackController controller;
    public final int kind;

    public DialogButtonListener(ExoPlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.controller.setupSubtitleView();
                return;
            default:
                this.controller.resumePendingSize();
        }
    }
}
