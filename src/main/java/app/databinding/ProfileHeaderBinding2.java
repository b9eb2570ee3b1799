/*
 * Binds a profile header to VideoHeaderItemBinding from a ten-slot view array built once by the
 * public constructor. The private constructor passes eight of those slots to the superclass in its
 * own order, clears the rootLayout tag, and ends with invalidateAll so the binding starts dirty.
 * The dirty flag is the only later state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without changing views, and hasPendingBindings checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.BindingBase;

public final class ProfileHeaderBinding2 extends VideoHeaderItemBinding {
    /**
     * Keys fill slots 1 to 9 and slot 0 is the root RelativeLayout, hence length 10.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and becomes 1 in the constructor, so the new binding is pending until
     * executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428867, 1);
        sViewsWithIds.put(2131427859, 2);
        sViewsWithIds.put(2131428105, 3);
        sViewsWithIds.put(2131428103, 4);
        sViewsWithIds.put(2131428923, 5);
        sViewsWithIds.put(2131427858, 6);
        sViewsWithIds.put(2131428856, 7);
        sViewsWithIds.put(2131427790, 8);
        sViewsWithIds.put(2131428579, 9);
    }

    public ProfileHeaderBinding2(View view) {
        // Chaining through this(...) builds the array before the superclass call, which Java
        // requires to come first.
        this(view, BindingBase.mapBindings(view, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ProfileHeaderBinding2(View view, Object[] bindings) {
        // Slots reach the superclass out of index order, as 8, 6, 4, 3, 7, 1, 5, 0, so any change
        // to the key table and any change to this argument list have to be made together.
        super(null, view, (WebView) bindings[8], (TextView) bindings[6], (CircleImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[5], (RelativeLayout) bindings[0]);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[9];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the tags are set so construction finishes with a rebind requested.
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
            // The lock keeps this 64-bit write atomic against the locked reads in
            // hasPendingBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
