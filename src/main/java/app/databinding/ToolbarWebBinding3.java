/*
 * Binds a toolbar-and-web layout of eight mapped views and passes seven of them, by slot, to
 * BaseToolbarWebBinding. The AppBarLayout in slot 1 is only cast locally. With no includes and no
 * variables, the overrides only manage one dirty flag.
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

public final class ToolbarWebBinding3 extends BaseToolbarWebBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Ids fill slots 1 to 7; slot 0 is cast as a RelativeLayout in the constructor.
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

    public ToolbarWebBinding3(View view) {
        // the layout's views are mapped once and handed on
        this(view, mapBindings(view, 8, null, sViewsWithIds));
    }

    private ToolbarWebBinding3(View view, Object[] mapBindings) {
        // Slots are passed in the order 3, 7, 6, 0, 4, 2, 5; the TextViews in slots 7 and 4 share
        // a type, so swapping them would still compile and would bind the wrong view.
        super(null, view, (ImageView) mapBindings[3], (TextView) mapBindings[7], (ProgressBar) mapBindings[6], (RelativeLayout) mapBindings[0], (TextView) mapBindings[4], (Toolbar) mapBindings[2], (WebView) mapBindings[5]);
        this.mDirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[1];
        // rootLayout is a superclass field; its tag is cleared before setRootTag tags the root
        // view, and invalidateAll then moves the flag from -1 to 1.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
