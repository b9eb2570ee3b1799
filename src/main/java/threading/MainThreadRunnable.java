package threading;

import androidx.media3.common.G_2;

import app.language.update.AppStateStore;
import app.utils.ApiUtils;

import player.ui.ControlElement;

/**
 * Runs the control update on the main thread: every ControlElement is brought in line with the
 * enabled set kept in the holder's store.
 */
public final class MainThreadRunnable implements Runnable {
    public final G_2 uiHolder;
    public final ApiUtils callback;

    public MainThreadRunnable(G_2 uiHolder, ApiUtils callback) {
        this.uiHolder = uiHolder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppStateStore store = (AppStateStore) uiHolder.d;
        for (ControlElement element : ControlElement.values()) {
            ApiUtils.updateTrackedItem(store, element);
        }
    }
}
