/*
 * Binds a layout that has a toolbar and a web view. The constructor maps eight slots, casts them
 * in BaseToolbarWebBinding's parameter order, tags the root and marks the binding dirty. The
 * binding methods only set, test and clear this class's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingBase;

public final class ToolbarWebBinding2 extends BaseToolbarWebBinding {
    public long mDirtyFlags = -1;

    // View id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131427438, 1);
        sViewsWithIds.put(2131428875, 2);
        sViewsWithIds.put(2131427457, 3);
        sViewsWithIds.put(2131428861, 4);
        sViewsWithIds.put(2131428986, 5);
        sViewsWithIds.put(2131428579, 6);
        // Slots 1 to 7 come from this table, and slot 0, the root RelativeLayout, has no entry.
        sViewsWithIds.put(2131428417, 7);
    }


    public ToolbarWebBinding2(View root) {
        this(root, BindingBase.mapBindings(root, 8, null, sViewsWithIds));
    }

    private ToolbarWebBinding2(View root, Object[] bindings) {
        // Slot 0 becomes rootLayout and slot 5 the WebView, and the order must match the
        // superclass constructor.
        super(null, root, (ImageView) bindings[3], (TextView) bindings[7], (ProgressBar) bindings[6],
                (RelativeLayout) bindings[0], (TextView) bindings[4], (Toolbar) bindings[2], (WebView) bindings[5]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag to 0 makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
}
