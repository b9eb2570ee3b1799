/*
 * Resets the holder's lastState in the background; the null result then goes to the base onResult.
 */
package app.tasks2;

import session.StateHolder;

public final class ClearCallbackTask extends CallbackTask {
    @Override
    public final Object doInBackground(Object[] params) {
        this.holder.lastState = null;
        return null;
    }

    public ClearCallbackTask(StateHolder holder) {
        super(holder);
    }
}
