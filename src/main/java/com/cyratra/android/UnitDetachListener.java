/*
 * Clears a unit when the watched view leaves the window, unless the unit asks to keep its
 * dependencies.
 */
package com.cyratra.android;

import android.view.View;

import java.lang.ref.WeakReference;

public final class UnitDetachListener implements View.OnAttachStateChangeListener {

    /**
     * Weak, so the listener does not keep the unit alive; a null or collected reference makes
     * detach a no-op.
     */
    public WeakReference<TBLClassicUnit> unitRef;

    public UnitDetachListener() {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (unitRef != null) {
            TBLClassicUnit unit  = unitRef.get();

            if (unit != null) {
                if (!unit.mShouldKeepDependencies) {
                    unit.clear();
                }
            }
        }
    }
}
