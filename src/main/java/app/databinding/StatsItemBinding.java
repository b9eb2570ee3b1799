/*
 * Binding for a stats item, built from caller-supplied views rather than a mapBindings walk.
 * dirtyFlags, guarded by the object's lock, is set to 1 by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingComponent;

public final class StatsItemBinding extends CardBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428102, 1);
        viewIdMap.put(2131428726, 2);
        viewIdMap.put(2131428343, 3);
        viewIdMap.put(2131427654, 4);
        viewIdMap.put(2131428733, 5);
    }

    /**
     * Defaults to 0; with no invalidateAll in the constructor, the binding reports no pending work
     * until invalidateAll is called.
     */
    public long dirtyFlags;

    public StatsItemBinding(BindingComponent bindingComponent, View view, TextView descriptionText,
                            FrameLayout parentContainer, TextView personIV, TextView statsTitle,
                            TextView viewMoreText) {
        // The five views are passed to CardBaseBinding unchanged and not kept here.
        super(bindingComponent, view, descriptionText, parentContainer, personIV, statsTitle, viewMoreText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
