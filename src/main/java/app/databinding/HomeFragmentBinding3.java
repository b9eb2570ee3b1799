/*
 * Binds a large home layout of 51 mapped slots, one of which holds an included shimmer layout
 * whose binding is kept in articleModel. The public constructor runs mapBindings once and passes
 * the array to the private constructor, which casts each slot to its view type and hands the views
 * to FullPostBinding. After construction, invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding's dirty flag and then on articleModel. The shimmer layout is therefore
 * invalidated, checked and executed together with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingBase;

public final class HomeFragmentBinding3 extends FullPostBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(51);
        includes = layouts;
        // The root in slot 0 contains the item_home_shimmer include, whose binding is stored in
        // slot 1. Slots 2 to 50 are filled from viewIdMap below.
        layouts.setIncludes(0, new String[]{"item_home_shimmer"}, new int[]{1}, new int[]{2131624164});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131428249, 2);
        sparseIntArray.put(2131428876, 3);
        sparseIntArray.put(2131427457, 4);
        sparseIntArray.put(2131428861, 5);
        sparseIntArray.put(2131428061, 6);
        sparseIntArray.put(2131428388, 7);
        sparseIntArray.put(2131427663, 8);
        sparseIntArray.put(2131427803, 9);
        sparseIntArray.put(2131428488, 10);
        sparseIntArray.put(2131428489, 11);
        sparseIntArray.put(2131428490, 12);
        sparseIntArray.put(2131427419, 13);
        sparseIntArray.put(2131427420, 14);
        sparseIntArray.put(2131427421, 15);
        sparseIntArray.put(2131428601, 16);
        sparseIntArray.put(2131428602, 17);
        sparseIntArray.put(2131428603, 18);
        sparseIntArray.put(2131427738, 19);
        sparseIntArray.put(2131428275, 20);
        sparseIntArray.put(2131428272, 21);
        sparseIntArray.put(2131428271, 22);
        sparseIntArray.put(2131428273, 23);
        sparseIntArray.put(2131428274, 24);
        sparseIntArray.put(2131428597, 25);
        sparseIntArray.put(2131428598, 26);
        sparseIntArray.put(2131428596, 27);
        sparseIntArray.put(2131428600, 28);
        sparseIntArray.put(2131428595, 29);
        sparseIntArray.put(2131428554, 30);
        sparseIntArray.put(2131428555, 31);
        sparseIntArray.put(2131428556, 32);
        sparseIntArray.put(2131427949, 33);
        sparseIntArray.put(2131427950, 34);
        sparseIntArray.put(2131427951, 35);
        sparseIntArray.put(2131428015, 36);
        sparseIntArray.put(2131428016, 37);
        sparseIntArray.put(2131428017, 38);
        sparseIntArray.put(2131427883, 39);
        sparseIntArray.put(2131427884, 40);
        sparseIntArray.put(2131427885, 41);
        sparseIntArray.put(2131427954, 42);
        sparseIntArray.put(2131428704, 43);
        sparseIntArray.put(2131428559, 44);
        sparseIntArray.put(2131428561, 45);
        sparseIntArray.put(2131428699, 46);
        sparseIntArray.put(2131427653, 47);
        sparseIntArray.put(2131427652, 48);
        sparseIntArray.put(2131427693, 49);
        sparseIntArray.put(2131428241, 50);
    }

    public HomeFragmentBinding3(View view) {
        // The array size of 51 must cover slot 0 plus the highest index used in viewIdMap, which
        // is 50.
        this(view, BindingBase.mapBindings(view, 51, includes, viewIdMap));
    }

    // Takes the views found by mapBindings so the lookup runs only once.
    private HomeFragmentBinding3(View view, Object[] bindings) {
        // Slots are passed in the order FullPostBinding's constructor expects, not in index order.
        // Each cast must match the type held at that slot, or construction fails with a
        // ClassCastException; for example, slot 1 must hold a BaseShimmerBinding.
        super(null, view, (LinearLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (ImageView) bindings[4], (EditText) bindings[48], (TextView) bindings[8], (TextView) bindings[49],
                (TextView) bindings[19], (LinearLayout) bindings[39], (TextView) bindings[40],
                (TextView) bindings[41], (LinearLayout) bindings[33], (TextView) bindings[34],
                (TextView) bindings[35], (RecyclerView) bindings[42], (LinearLayout) bindings[36],
                (TextView) bindings[37], (TextView) bindings[38], (ConstraintLayout) bindings[6],
                (ShapeableImageView) bindings[50], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[21],
                (ShapeableImageView) bindings[23], (RecyclerView) bindings[24], (TextView) bindings[20],
                (TextView) bindings[7], (LinearLayout) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (LinearLayout) bindings[30], (TextView) bindings[31],
                (TextView) bindings[32], (EditText) bindings[45], (LinearLayout) bindings[29],
                (ImageView) bindings[27], (RelativeLayout) bindings[25], (TextView) bindings[26],
                (ImageView) bindings[28], (LinearLayout) bindings[16], (TextView) bindings[17],
                (TextView) bindings[18], (TextView) bindings[46], (TextView) bindings[43],
                (BaseShimmerBinding) bindings[1], (RelativeLayout) bindings[3]);
        this.rootLayout.setTag(null);
        // Links the included shimmer layout back to this binding.
        BindingBase included = this.articleModel;
        // Because of this check, setContainedBinding is only called with a child binding that
        // exists.
        if (included != null) {
            setContainedBinding(included);
        }
        setRootTag(view);
        // invalidateAll replaces -1 with 2 straight away and also invalidates articleModel, so the
        // first rebind covers the shimmer layout as well.
        this.dirtyFlags = -1;
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flag is cleared under the lock before the child runs, so any invalidateAll that
        // arrives while the child executes sets a fresh flag for the next pass.
        executeBindingsOn(this.articleModel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so the answer depends wholly on the
        // shimmer binding.
        return (this.articleModel.hasPendingBindings());
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The child is invalidated outside the lock, after this binding's flag is set and before
        // the rebind request.
        this.articleModel.invalidateAll();
        requestRebind();
    }
}
