/*
 * Binds a toolbar screen with a web view. The id table names slots 1 to 7, slot 0 is the
 * RelativeLayout that becomes rootLayout, and the constructor hands seven views to
 * BaseToolbarWebBinding. Its dirty flag follows the same set-and-clear cycle as the other
 * bindings, with no nested binding to forward to.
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

public final class WebViewBinding3 extends BaseToolbarWebBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(2131427438, 1);
        viewIdMap.put(2131428875, 2);
        viewIdMap.put(2131427457, 3);
        viewIdMap.put(2131428861, 4);
        viewIdMap.put(2131428986, 5);
        viewIdMap.put(2131428579, 6);
        viewIdMap.put(2131428417, 7);
    }

    public WebViewBinding3(View root) {
        this(root, mapBindings(root, 8, null, viewIdMap));
    }

    private WebViewBinding3(View root, Object[] bindings) {
        // Slot 3 becomes backImage and slot 7 becomes titleView. These indexes are the only link
        // between ids and fields, so the table and this call must change together.
        super(null, root, (ImageView) bindings[3], (TextView) bindings[7], (ProgressBar) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[4], (Toolbar) bindings[2], (WebView) bindings[5]);
        this.dirtyFlags = -1;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        // rootLayout was set by super from slot 0, so its tag can be cleared only after the parent
        // constructor has run.
        rootLayout.setTag(null);
        setRootTag(root);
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
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }
}
