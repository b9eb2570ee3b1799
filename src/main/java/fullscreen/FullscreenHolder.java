package fullscreen;

import android.os.Handler;

/**
 * The player's fullscreen switch: the current state, the view it applies to once attached, and
 * the parts (controls) that carry a change out on the handler.
 */
public final class FullscreenHolder {
    public final Handler handler;
    public Object target;
    public Object controls;
    public boolean fullscreen;

    public FullscreenHolder(Handler handler) {
        this.handler = handler;
    }
}
