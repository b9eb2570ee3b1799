package app.playback.ui;

/**
 * A player UI component that the controls layout can switch on or off as a whole.
 */
public interface ToggleComponent {
    void setActive(Boolean active);
}
