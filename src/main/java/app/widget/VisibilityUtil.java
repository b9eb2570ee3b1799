package app.widget;

import controls.ControlsCallback;

import java.util.List;

/**
 * Tells the player UI components in a list that an overlay or menu now covers the player
 * (visible true) or no longer does.
 */
public final class VisibilityUtil {
    private VisibilityUtil() {
    }

    public static void setVisible(List components, boolean visible) {
        for (Object component : components) {
            if (component instanceof ControlsCallback) {
                ((ControlsCallback) component).onVisibilityChanged(visible);
            }
        }
    }
}
