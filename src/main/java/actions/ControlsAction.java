package actions;

import app.ui.controls.ControlsLayout;

/**
 * The control bar's action on the controls layout that built it (kind 22).
 */
public final class ControlsAction {
    public final ControlsLayout layout;
    public final int kind;

    public ControlsAction(ControlsLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }
}
