/*
 * Binds a seven-slot view tree. The public constructor asks BindingBase.mapBindings for slots 0 to
 * 6 using the static id map. The private constructor hands five of those slots to
 * ImageTextHeaderBinding, clears a tag, links the root view and marks the binding dirty. The three
 * lifecycle methods share dirtyFlags under the instance lock: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it to 0 without writing to any view, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding2 extends ImageTextHeaderBinding {
    /**
     * Shared by every instance and filled once by the static block; each value is a slot index
     * from 1 to 6 that the private constructor reads, and slot 0 has no entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Field initializers run after the superclass constructor, so this starts with all bits set
     * until the constructor's own invalidateAll call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public AppBarBinding2(View view) {
        this(view, binding.BindingBase.mapBindings(view, 7, null, viewsWithIds));
    }

    private AppBarBinding2(View view, Object[] os) {
        // The superclass takes slots 6, 3, 0 and 4 in that parameter order; each cast checks the
        // slot's type, so a view of another type in one of these slots fails here at construction.
        super(view, (FrameLayout) os[6], (ImageView) os[3], (RelativeLayout) os[0], (TextView) os[4], null);
        AppBarLayout appBarLayout = (AppBarLayout) os[1];
        ImageView imageView = (ImageView) os[3];
        TextView textView = (TextView) os[5];
        
        RelativeLayout rootLayout = (RelativeLayout) os[0];
        
        FrameLayout relativeLayout1 = (FrameLayout) os[6];
        TextView textView2 = (TextView) os[4];
        Toolbar toolbar = (Toolbar) os[2];
        
        containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    static {
        
        SparseIntArray sparseIntArray = viewsWithIds;
        sparseIntArray.put(2131427438, 1);
        sparseIntArray.put(2131428875, 2);
        sparseIntArray.put(2131427457, 3);
        sparseIntArray.put(2131428861, 4);
        sparseIntArray.put(2131427618, 5);
        sparseIntArray.put(2131428698, 6);
    }

    @Override
    public final void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll sets it under, so an
        // invalidation that runs after the clear is kept.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after the lock is released, so the flag is already set when the rebind is
        // requested.
        requestRebind();
    }


}
