package controls;

/**
 * A player UI component that reacts when another control (a menu or an overlay) covers the
 * player or uncovers it.
 */
public interface ControlsCallback {
    void onVisibilityChanged(boolean visible);
}
