package listeners;

import app.ui.controls.ControlsLayout;

/**
 * The control bar's listener back to the controls layout that built it (kind 22).
 */
public final class ControlsListener {
    public final ControlsLayout layout;
    public final int kind;

    public ControlsListener(ControlsLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }
}
