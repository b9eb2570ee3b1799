package callbacks;

import player.host.TimeUpdater;

/** A task posted for its target, picked by kind: 6 sends the time updater's next time update. */
public final class AdsLayoutHolder implements Runnable {
    public final Object target;
    public final int kind;

    public AdsLayoutHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            ((TimeUpdater) target).dispatchTime();
        }
    }
}
