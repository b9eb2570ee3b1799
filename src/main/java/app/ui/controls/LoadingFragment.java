package app.ui.controls;

/**
 * The controls layout as the centre controls and the control bar hold it.
 */
public final class LoadingFragment {
    public final ControlsLayout layout;

    public LoadingFragment(ControlsLayout layout) {
        this.layout = layout;
    }
}
