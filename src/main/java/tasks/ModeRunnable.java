/*
 * Records on the helper whether the mode is View.VISIBLE, then applies the mode to the helper's
 * view when one is set.
 */
package tasks;

import android.view.View;

import ui.player.resize.ToggleHelper;

/** Kind 2: sets the player display's visibility to the mode (View.VISIBLE 0, View.INVISIBLE 4). */
public final class ModeRunnable implements Runnable {
    public final int mode;
    public final int kind;
    public final ToggleHelper helper;

    public ModeRunnable(int mode, int kind, ToggleHelper helper) {
        this.mode = mode;
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        // visible is updated even when view is null, so the flag follows the last requested mode;
        // for example, mode 4 leaves it false.
        this.helper.visible = this.mode == View.VISIBLE;
        View view = this.helper.view;
        if (view != null) {
            view.setVisibility(this.mode);
        }
    }
}
