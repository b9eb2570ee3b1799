/*
 * Binds a web view screen with a toolbar to BaseWebBinding using an eight-slot view array mapped
 * once in the public constructor. The private constructor passes slots 3, 7, 6, 4, 2 and 5 up in
 * that order, clears the tag of the root RelativeLayout in slot 0, then calls invalidateAll. Later
 * calls change only mDirtyFlags: invalidateAll raises it and requests a rebind, executeBindings
 * lowers it to 0, and hasPendingBindings reports it.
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

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class WebViewScreenBinding extends BaseWebBinding {
    /**
     * Assigns keys to slots 1 to 7, with slot 0 as the root, giving 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Becomes 1 during construction, so hasPendingBindings starts out true.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427438, 1);
        sViewsWithIds.put(2131428875, 2);
        sViewsWithIds.put(2131427457, 3);
        sViewsWithIds.put(2131428861, 4);
        sViewsWithIds.put(2131428986, 5);
        sViewsWithIds.put(2131428579, 6);
        sViewsWithIds.put(2131428417, 7);
    }

    public WebViewScreenBinding(View view) {
        // Delegating lets mapBindings run before the superclass call, which Java requires to come
        // first.
        this(view, BindingBase.mapBindings(view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private WebViewScreenBinding(View view, Object[] bindings) {
        // The superclass receives slots out of index order, so editing the key table means
        // checking these casts as well.
        super(null, view, (ImageView) bindings[3], (TextView) bindings[7], (ProgressBar) bindings[6], (TextView) bindings[4], (Toolbar) bindings[2], (WebView) bindings[5]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        // Final step, so the screen leaves the constructor dirty.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: 0 becomes 1, so hasPendingBindings is true until executeBindings clears it;
            // requestRebind runs once the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
