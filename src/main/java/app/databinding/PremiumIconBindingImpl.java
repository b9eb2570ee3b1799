/*
 * Binds a fourteen-slot view tree that holds one nested PremiumIconLayoutBinding. The public
 * constructor maps the root using the include table and id map built in the static block. The
 * private constructor passes index 1 to RelativeBaseBinding, keeps index 2 as the nested binding,
 * clears tags and calls invalidateAll. Dirty state is a single long guarded by this object's lock.
 * Execute and invalidate are also handed on to the nested binding, and the pending check falls
 * back to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingBase;

public final class PremiumIconBindingImpl extends RelativeBaseBinding {

  public static final IncludedLayouts sIncludes;

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets all 64 bits (0xFFFFFFFFFFFFFFFF); the constructor's invalidateAll then replaces it
   * with 0x1.
   */
  public long dirtyFlags = -1;

  public final PremiumIconLayoutBinding premiumIconLayout;

  public PremiumIconBindingImpl(final View _root) {
    // The private constructor reads indices 0 through 13 of the returned array, so the array must
    // be at least 14 long.
    this(_root, BindingBase.mapBindings(_root, 14, sIncludes, sViewsWithIds));
  }

  private PremiumIconBindingImpl(final View _root, final Object[] bindings) {
    super(null, _root, (RelativeLayout) bindings[1]);
    // Each cast throws ClassCastException if its slot holds another view type; a null slot passes
    // the cast.
    TextView textView12 = (TextView) bindings[12];
    RecyclerView recyclerView11 = (RecyclerView) bindings[11];
    RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
    LinearLayout linearLayout8 = (LinearLayout) bindings[8];
    TextView textView5 = (TextView) bindings[5];
    ShapeableImageView imageView7 = (ShapeableImageView) bindings[7];
    RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
    TextView textView10 = (TextView) bindings[10];
    ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
    TextView textView9 = (TextView) bindings[9];
    RecyclerView recyclerView13 = (RecyclerView) bindings[13];
    ((RelativeLayout) bindings[0]).setTag(null);
    // Index 2 is the slot that sIncludes registers for the included layout under position 1.
    premiumIconLayout = (PremiumIconLayoutBinding) bindings[2];
    if (premiumIconLayout != null) {
      setContainedBinding(premiumIconLayout);
    }
    layout.setTag(null);
    setRootTag(_root);
    // This call comes after premiumIconLayout is assigned, because invalidateAll calls into that
    // field.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(premiumIconLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // This check runs outside the lock. The nested binding's pending state counts here, so a clean
    // parent with a dirty child still returns true.
    if(premiumIconLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    premiumIconLayout.invalidateAll();
    requestRebind();
  }

  static {
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(1,
        new String[] {"premium_icon_layout"},
        new int[] {2},
        new int[] {2131624340});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428883, 3);
    sViewsWithIds.put(2131428258, 4);
    sViewsWithIds.put(2131428253, 5);
    sViewsWithIds.put(2131428151, 6);
    sViewsWithIds.put(2131428254, 7);
    sViewsWithIds.put(2131428213, 8);
    sViewsWithIds.put(2131428958, 9);
    sViewsWithIds.put(2131428867, 10);
    sViewsWithIds.put(2131427603, 11);
    sViewsWithIds.put(2131427441, 12);
    sViewsWithIds.put(2131428992, 13);
  }
}
