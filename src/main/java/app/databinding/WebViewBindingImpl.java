/*
 * Binds a five-slot layout that contains a web view: mapBindings fills slots from viewIdMap, only
 * the web view at slot 2 goes to WebViewBinding, and the root at slot 0 has its tag cleared.
 * dirtyFlags marks a pending rebind: -1 at first, 1 after invalidateAll and 0 after
 * executeBindings, always under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.bradano.R;

import binding.BindingBase;

public final class WebViewBindingImpl extends WebViewBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Values are slots in the mapBindings array. The constructor casts by slot.
        sparseIntArray.put(R.id.topItem, 1);
        viewIdMap.put(R.id.webView, 2);
        viewIdMap.put(R.id.progressBar, 3);
        viewIdMap.put(R.id.widgetRecyclerView, 4);
    }

    public WebViewBindingImpl(View view) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(view, BindingBase.mapBindings(view, 5, null, viewIdMap));
    }

    private WebViewBindingImpl(View view, Object[] views) {
        super(null, view, ((WebView) views[2]));
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
