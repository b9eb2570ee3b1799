/*
 * Binds a seven-slot view tree in which the superclass keeps only one view: the slot-3 view
 * becomes the divider of DividerBaseBinding, with a null binding component. The constructor clears
 * the tag on the slot-0 view, links the root and marks itself dirty. From then on, dirtyFlags
 * alone drives the lifecycle: invalidateAll sets it to 1, executeBindings clears it without
 * touching any view, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.home.bannercards.BannerLayout;

public final class BannerCardBinding extends DividerBaseBinding {
    /**
     * Maps integer ids to slots 1 through 6; slot 0 has no entry, and the count of 7 passed to
     * mapBindings covers slots 0 to 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public BannerCardBinding(View view) {
        this(view, binding.BindingBase.mapBindings(view, 7, null, viewsWithIds));
    }

    private BannerCardBinding(View view, Object[] os) {
        // The null first argument is the binding component; slot 3 must hold a View because it is
        // stored as the divider.
        super(null, view, (View) os[3]);
        TextView textView = (TextView) os[2];
        BannerLayout bannerLayout = (BannerLayout) os[5];
        RecyclerView recyclerView = (RecyclerView) os[4];
        RelativeLayout relativeLayout = (RelativeLayout) os[1];
        View view2 = (View) os[3];
        RecyclerView recyclerView2 = (RecyclerView) os[6];
        
        RelativeLayout relativeLayout2 = (RelativeLayout) os[0];
        
        relativeLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



    static {
        
        SparseIntArray sparseIntArray = viewsWithIds;
        sparseIntArray.put(2131428883, 1);
        sparseIntArray.put(2131428073, 2);
        sparseIntArray.put(2131428967, 3);
        sparseIntArray.put(2131428865, 4);
        sparseIntArray.put(2131428100, 5);
        sparseIntArray.put(2131428992, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including 1 set by invalidateAll.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The value is written under the lock that executeBindings and hasPendingBindings also
        // take.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
