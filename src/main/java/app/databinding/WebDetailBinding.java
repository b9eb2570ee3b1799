/*
 * Binds an eight-slot web detail layout: mapBindings fills slots by viewIdMap, the private
 * constructor casts slots 2 to 7 and passes them to BaseWebBinding, and slot 0 serves only to
 * clear the root's tag. dirtyFlags tracks a pending rebind: -1 at creation, 1 after invalidateAll
 * and 0 after executeBindings, each change made under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradano.R;

import androidx.appcompat.widget.Toolbar;

import binding.BindingBase;

public final class WebDetailBinding extends BaseWebBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Values are slots in the mapBindings array. The constructor casts by slot, so renumbering
        // here means changing the matching cast.
        viewIdMap.put(R.id.appToolbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.backButton, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.webView, 5);
        viewIdMap.put(R.id.progressBar, 6);
        viewIdMap.put(R.id.noDataFound, 7);
    }

    public WebDetailBinding(View view) {
        // Eight slots: the root at 0 and the mapped ids at 1 to 7.
        this(view, BindingBase.mapBindings(view, 8, null, viewIdMap));
    }

    private WebDetailBinding(View view, Object[] views) {
        // Arguments are not in slot order: back button 3, no-data text 7, progress bar 6, title 4,
        // toolbar 2, web view 5.
        super(null, view, ((ImageView) views[3]), ((TextView) views[7]), ((ProgressBar) views[6]), ((TextView) views[4]), ((Toolbar) views[2]), ((WebView) views[5]));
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
