/*
 * Binds a relative-layout root with a web view and a progress bar and tracks pending rebinds with
 * one flag. The public constructor maps three slots; the private one passes slot 1, the web view,
 * to the base, clears the root's tag and invalidates, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;


import binding.BindingBase;

public final class WebViewBinding2 extends WebBindingBase {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427790, 1);
        sViewsWithIds.put(2131428579, 2);
    }
    /**
     * All bits are set until invalidateAll overwrites the value in the constructor.
     */
    public long mDirtyFlags = -1L;
    public WebViewBinding2(View root) {
        this(root, BindingBase.mapBindings(root, 3, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private WebViewBinding2(View root, Object[] bindings) {
        super(null, root, (WebView) bindings[1]);

        // Only type-checked.
        ProgressBar progressBar = (ProgressBar) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings reads with, so the two never
            // interleave.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }

    }

}
