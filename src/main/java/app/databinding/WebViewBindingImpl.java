package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class WebViewBindingImpl extends WebViewBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, so pending bindings report true before invalidateAll runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Values are slots in the mapViews array. The constructor casts by slot.
        sparseIntArray.put(R.id.rl_go_userfollow, 1);
        viewIdMap.put(R.id.loadpage, 2);
        viewIdMap.put(R.id.pb, 3);
        viewIdMap.put(R.id.tv_nodata, 4);
    }

    public WebViewBindingImpl(View view) {
        // Five slots: 0 is the root, and only slot 2 is kept as the WebView.
        this(view, BindingBase.mapViews(view, 5, null, viewIdMap));
    }

    private WebViewBindingImpl(View view, Object[] views) {
        super(null, view, ((WebView) views[2]));
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
        // Starts fully dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void clearDirtyFlags() {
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
