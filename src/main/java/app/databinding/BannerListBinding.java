/*
 * Binds a banner list layout with the same ids and slot numbers as BannerCardsBinding. mapBindings
 * fills 7 slots, and slot 3 goes to DividerBaseBinding as a View. Slots 1, 2, 4, 5 and 6 are cast
 * to a RelativeLayout, a TextView, two RecyclerViews and a BannerLayout. A lock-guarded dirtyFlags
 * is set to 1 by invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.home.bannercards.BannerLayout;

public final class BannerListBinding extends DividerBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428883, 1);
        viewIdMap.put(2131428073, 2);
        viewIdMap.put(2131428967, 3);
        viewIdMap.put(2131428865, 4);
        viewIdMap.put(2131428100, 5);
        viewIdMap.put(2131428992, 6);
    }

    /**
     * Begins at -1; the constructor's invalidateAll call overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    public BannerListBinding(View view) {
        // 7 = root slot plus six ids from viewIdMap.
        this(view, mapBindings(view, 7, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private BannerListBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[3]);

        final TextView textView = (TextView) bindings[2];
        final BannerLayout bannerLayout = (BannerLayout) bindings[5];
        final RecyclerView recyclerView = (RecyclerView) bindings[4];
        final RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        final RecyclerView bottomRecyclerView = (RecyclerView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
