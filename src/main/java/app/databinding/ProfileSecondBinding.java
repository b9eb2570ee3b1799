/*
 * Header binding over a ten-slot layout: viewIdMap gives each id its array slot, mapBindings fills
 * the array, and the private constructor hands eight cast views plus the root at slot 0 to
 * VideoHeaderItemBinding. dirtyFlags carries the only binding state. invalidateAll sets it to 1
 * and asks for a rebind, executeBindings resets it to 0, and hasPendingBindings returns true for
 * any non-zero value, each inside a lock on this object.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradano.R;

import binding.BindingBase;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileSecondBinding extends VideoHeaderItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The initial -1 is non-zero, so hasPendingBindings is true even before invalidateAll runs.
     */
    public long dirtyFlags = -1;

    static {
        // Values are slots in the mapBindings array. The constructor casts by slot, so renumbering
        // here means changing the matching cast.
        viewIdMap.put(R.id.titleTv, 1);
        viewIdMap.put(R.id.editorLayout, 2);
        viewIdMap.put(R.id.imageViewNormal, 3);
        viewIdMap.put(R.id.imageViewCircle, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.editedBy, 6);
        viewIdMap.put(R.id.timeTv, 7);
        viewIdMap.put(R.id.description, 8);
        viewIdMap.put(R.id.progressBar, 9);
    }

    public ProfileSecondBinding(View view) {
        // Array length 10 covers slot 0 for the root and slots 1 to 9 for the mapped ids.
        this(view, BindingBase.mapBindings(view, 10, null, viewIdMap));
    }

    private ProfileSecondBinding(View view, Object[] views) {
        super(null, view, ((WebView) views[8]), ((TextView) views[6]), ((CircleImageView) views[4]), ((ImageView) views[3]), ((TextView) views[7]), ((TextView) views[1]), ((TextView) views[5]), ((RelativeLayout) views[0]));
        rootLayout.setTag(null);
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
