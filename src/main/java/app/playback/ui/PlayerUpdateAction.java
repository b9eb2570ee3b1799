package app.playback.ui;

/**
 * An update the settings menu sends to the control bar; kind 1: the open menu covers the player,
 * so the bar hides until it is uncovered.
 */
public final class PlayerUpdateAction implements Runnable {
    private final ControlBar controlBar;
    private final int kind;

    public PlayerUpdateAction(ControlBar controlBar, int kind) {
        this.controlBar = controlBar;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && controlBar != null) {
            controlBar.onVisibilityChanged(true);
        }
    }
}
