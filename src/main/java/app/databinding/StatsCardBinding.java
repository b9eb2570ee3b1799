/*
 * Binding for a stats card whose constructor takes its views from the caller instead of calling
 * mapBindings. A lock-guarded dirtyFlags tracks pending work: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingComponent;

public final class StatsCardBinding extends CardBaseBinding {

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
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings returns
     * false until invalidateAll runs.
     */
    public long dirtyFlags;

    public StatsCardBinding(BindingComponent bindingComponent, View view,
                            TextView descriptionText, FrameLayout parentContainer, TextView personIV, TextView statsTitle,
                            TextView viewMoreText) {
        // All five views go straight to CardBaseBinding; this class stores none of them itself.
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
