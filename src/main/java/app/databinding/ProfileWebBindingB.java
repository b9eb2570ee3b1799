/*
 * Binds a view tree containing a WebView, several TextViews and image views, mapping it into 12
 * slots and passing ten of those views to the base constructor. No values are bound here:
 * executeBindings just clears dirtyFlags, hasPendingBindings checks it against 0, and
 * invalidateAll sets it and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileWebBindingB extends ArticleHeaderBinding2{
    /**
     * Slot 0 is the root RelativeLayout and values 1 to 11 fill the rest of the 12 slots; the null
     * passed beside it means no includes.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first reset.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131428882, 1);
        viewIdMap.put(2131428060, 2);
        viewIdMap.put(2131428867, 3);
        viewIdMap.put(2131427859, 4);
        viewIdMap.put(2131428105, 5);
        viewIdMap.put(2131428103, 6);
        viewIdMap.put(2131428923, 7);
        viewIdMap.put(2131427858, 8);
        viewIdMap.put(2131428856, 9);
        viewIdMap.put(2131427790, 10);
        viewIdMap.put(2131428579, 11);
    }

    public ProfileWebBindingB(View view) {
        this(view, mapBindings(view, 12, null, viewIdMap));
    }

    private ProfileWebBindingB(View view, Object[] bindings) {
        // The order is set by the base constructor: for example, slot 10 (the WebView) is passed
        // second and slot 1 (an ImageView) ninth.
        super(null, view, (RelativeLayout) bindings[0], (WebView) bindings[10], (TextView) bindings[8], (TextView) bindings[2], (CircleImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[9], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called once all views have been handed over, so the scheduled rebind works on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass has nothing to apply, so it only clears the flag until the next invalidation.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value counts as dirty. The lock keeps this write ordered with hasPendingBindings
            // and executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
