/*
 * Maps a layout into five slots, passes the slot 2 WebView to WebViewBinding and clears the tag on
 * the slot 0 RelativeLayout root. One flag tracks pending work. It starts at -1, becomes 1 through
 * the constructor's invalidateAll and returns to 0 in executeBindings, which changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bradano.R;
import binding.BindingBase;

public final class WebContentBinding extends WebViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public WebContentBinding(View view) {
        // Five slots hold the root at 0 plus the four ids mapped to slots 1 to 4.
        this(view, BindingBase.mapBindings(view, 5, null, sViewsWithIds));
    }

    private WebContentBinding(View view, Object[] mapBindings) {
        // If slot 2 holds anything other than a WebView, this cast throws ClassCastException.
        super(null, view, (WebView)mapBindings[2]);
        ((RelativeLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock, but the rebind is requested outside it.
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.topItem, 1);
        WebContentBinding.sViewsWithIds.put(R.id.webView, 2);
        WebContentBinding.sViewsWithIds.put(R.id.progressBar, 3);
        WebContentBinding.sViewsWithIds.put(R.id.widgetRecyclerView, 4);
    }
}
