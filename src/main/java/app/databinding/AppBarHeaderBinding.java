/*
 * Binds a header layout to BaseHeaderBinding through a five-slot view array. The public
 * constructor fills the array once, and the private one passes slots 4, 2, 0 and 3 to the
 * superclass, clears the mLayout2 tag and marks the binding dirty. From then on mDirtyFlags is the
 * only state: invalidateAll sets it and requests a rebind, executeBindings clears it without
 * updating any view, and hasPendingBindings tests it for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class AppBarHeaderBinding extends BaseHeaderBinding {
    /**
     * Tells mapBindings which slot each key goes to; keys take slots 1 to 4 and slot 0 is read
     * back as the root RelativeLayout, so the array length is 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 start is replaced by 1 when the constructor calls invalidateAll, so a new binding
     * reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427438, 1);
        sViewsWithIds.put(2131427457, 2);
        sViewsWithIds.put(2131428861, 3);
        sViewsWithIds.put(2131428350, 4);
    }

    public AppBarHeaderBinding(View view) {
        // Delegating with this(...) builds the array before the superclass call, which Java
        // requires to come first, and shares it with the private constructor.
        this(view, BindingBase.mapBindings(view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AppBarHeaderBinding(View view, Object[] bindings) {
        super(view, (FrameLayout) bindings[4], (ImageView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3], null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        this.mLayout2.setTag(null);
        setRootTag(view);
        // Runs last, after the tags are set, so construction ends dirty and with a rebind request.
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
            // Reads and writes of this 64-bit flag all happen under the same lock, so threads
            // never see a torn long; requestRebind runs after the lock is released.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
