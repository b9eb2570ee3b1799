/*
 * Binds a premium screen layout into 19 slots: slot 1 goes to RelativeRootBinding, slot 2 holds
 * the included premium icon layout's binding, and slots 3 to 18 hold id-mapped views. The
 * constructor type-checks the slots, clears tags, registers the included binding and invalidates.
 * Afterwards, the three overridden methods keep dirtyFlags and premiumIconBinding in step, always
 * handling the local flags before the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slot layout: 0 the root, 1 relativeLayout, 2 the included binding, 3 to 18 the sixteen id-mapped
 * views; 19 slots in all.
 */
public final class PremiumFragmentBinding extends RelativeRootBinding {

  /**
   * Sized 19 like the array from mapBindings; the static block registers one include, keyed by
   * index 1, that fills slot 2.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(19);

  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 means every bit is set, so the binding is pending from the moment it is constructed.
   */
  public long dirtyFlags = -1L;

  /**
   * Binding of the included layout from slot 2; it is registered as a child only when non-null.
   */
  public final PremiumIconLayoutBinding premiumIconBinding;

  static {
    sIncludes.setIncludes(1, new String[] {"premium_icon_layout"}, new int[] {2}, new int[] {2131624340});
    sViewsWithIds = new SparseIntArray();
    // One slot per id from 3 to 18; SparseIntArray.put overwrites, so each id must be distinct.
    sViewsWithIds.put(2131428883, 3);
    sViewsWithIds.put(2131428258, 4);
    sViewsWithIds.put(2131428253, 5);
    sViewsWithIds.put(2131427441, 6);
    sViewsWithIds.put(2131428865, 7);
    sViewsWithIds.put(2131428884, 8);
    sViewsWithIds.put(2131428882, 9);
    sViewsWithIds.put(2131428528, 10);
    sViewsWithIds.put(2131428227, 11);
    sViewsWithIds.put(2131428226, 12);
    sViewsWithIds.put(2131428228, 13);
    sViewsWithIds.put(2131428867, 14);
    sViewsWithIds.put(2131428552, 15);
    sViewsWithIds.put(2131428856, 16);
    sViewsWithIds.put(2131427603, 17);
    sViewsWithIds.put(2131428992, 18);
  }

  public PremiumFragmentBinding(View root) {
    // 19 slots, since the constructor reads components[18], the highest index.
    this(root, binding.BindingBase.mapBindings(root, 19, sIncludes, sViewsWithIds));
  }

  private PremiumFragmentBinding(View root, Object[] components) {
    // Slot 1 is also read below as iconLayout; super() must come first, so the cast happens
    // inline.
    super(null, root, (RelativeLayout) components[1]);
    // The casts check the types of the inflated views.
    ImageView iconImageView = (ImageView) components[6];
    RecyclerView plansRecyclerView = (RecyclerView) components[17];
    ImageView featureImageView = (ImageView) components[12];
    LinearLayout featureLayout = (LinearLayout) components[11];
    TextView featureTextView = (TextView) components[13];
    TextView downscrollPremiumTextView = (TextView) components[5];
    RelativeLayout downscrollAppLayout = (RelativeLayout) components[4];
    ImageView bannerImageView = (ImageView) components[10];
    TextView premiumBottomTextView = (TextView) components[15];
    RelativeLayout iconLayout = (RelativeLayout) components[1];
    TextView descriptionTextView = (TextView) components[16];
    RecyclerView premiumRecyclerView = (RecyclerView) components[7];
    TextView titleTextView = (TextView) components[14];
    ImageView headerImageView = (ImageView) components[9];
    ConstraintLayout topLayout = (ConstraintLayout) components[3];
    ConstraintLayout headerLayout = (ConstraintLayout) components[8];
    RecyclerView bottomRecyclerView = (RecyclerView) components[18];
    ((RelativeLayout) components[0]).setTag(null);
    // Assigned before setContainedBinding and invalidateAll(), both of which read this field.
    premiumIconBinding = (PremiumIconLayoutBinding) components[2];
    if (premiumIconBinding != null) {
      setContainedBinding(premiumIconBinding);
    }
    // Clears the superclass rootLayout's tag after slot 0's and before the root is tagged.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last because invalidateAll() calls premiumIconBinding.invalidateAll(), which needs the field assigned above.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clears the local flags under the lock, then runs the child's pending work outside the lock.
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(premiumIconBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    // A nonzero local value, such as 1 after invalidateAll(), returns true without asking the
    // child.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // True while this binding's flags are nonzero or the included binding's hasPendingBindings() is true.
    if (premiumIconBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets exactly 1 rather than adding a bit, so hasPendingBindings() reports true until executeBindings() writes 0.
      dirtyFlags = 1L;
    }
    // Invalidates the child as well, so the combined pending check stays true until both are
    // executed.
    premiumIconBinding.invalidateAll();
    // Comes after both flag writes, so the rebind pass sees them set.
    requestRebind();
  }

}
