/*
 * Binds a layout with a toolbar, an image, a text view, a web view and an app bar, and keeps one
 * dirty flag that tells whether a rebind is pending. The public constructor maps six slots once;
 * the private one hands four of them to the base, clears the root layout's tag and invalidates.
 * executeBindings only clears the flag and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class ArticleWebBinding extends ToolbarWebBindingBase {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts below: 1 app bar, 2 toolbar, 3 image, 4 text, 5 web view;
        // slot 0 is the root layout.
        sViewsWithIds.put(2131427438, 1);
        sViewsWithIds.put(2131428875, 2);
        sViewsWithIds.put(2131427457, 3);
        sViewsWithIds.put(2131428861, 4);
        sViewsWithIds.put(2131428986, 5);
    }
    public long mDirtyFlags = -1L;
    public ArticleWebBinding(View root) {
        this(root, BindingBase.mapBindings(root, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ArticleWebBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (TextView) bindings[4], (Toolbar) bindings[2], (WebView) bindings[5]);

        // Only type-checked.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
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
            // Any nonzero value reports pending until executeBindings resets it to 0.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

}
