/*
 * Binds the search screen layout. mapBindings fills 25 slots: the root ConstraintLayout in slot 0,
 * the including RelativeLayout in slot 1, the included shimmer layout's binding in slot 2 and
 * id-mapped views in slots 3 to 24. The constructor gives slot 1 to BaseRelativeBinding and
 * type-checks the other slots. It then clears tags, registers shimmerBinding as a child and
 * invalidates. Afterwards, invalidateAll, hasPendingBindings and executeBindings act on dirtyFlags
 * first and then on shimmerBinding.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public final class SearchFragmentBinding extends BaseRelativeBinding {

  /**
   * Sized 25 like the mapBindings array; the static block keys one include by index 1 and puts its
   * binding in slot 2.
   */
  public static final IncludedLayouts includeLayouts = new IncludedLayouts(25);

  public static final SparseIntArray viewIdMap;

  /**
   * -1 sets every bit, so the binding is pending even before the constructor's invalidateAll().
   */
  public long dirtyFlags = -1L;

  /**
   * Binding of the included shimmer layout, read from slot 2; it is registered as a child only
   * when non-null.
   */
  public final BaseShimmerBinding shimmerBinding;

  static {
    includeLayouts.setIncludes(1,
                     new String[] {"item_home_shimmer"},
                     new int[] {2},
                     new int[] {2131624164});
    viewIdMap = new SparseIntArray();
    // Each id takes one slot from 3 to 24; SparseIntArray.put overwrites a repeated key, so ids
    // must be distinct.
    viewIdMap.put(2131427438, 3);
    viewIdMap.put(2131427457, 4);
    viewIdMap.put(2131428861, 5);
    viewIdMap.put(2131427667, 6);
    viewIdMap.put(2131428401, 7);
    viewIdMap.put(2131428688, 8);
    viewIdMap.put(2131428509, 9);
    viewIdMap.put(2131428514, 10);
    viewIdMap.put(2131428512, 11);
    viewIdMap.put(2131428649, 12);
    viewIdMap.put(2131427476, 13);
    viewIdMap.put(2131428505, 14);
    viewIdMap.put(2131428503, 15);
    viewIdMap.put(2131428504, 16);
    viewIdMap.put(2131427617, 17);
    viewIdMap.put(2131427615, 18);
    viewIdMap.put(2131427616, 19);
    viewIdMap.put(2131427827, 20);
    viewIdMap.put(2131427828, 21);
    viewIdMap.put(2131428495, 22);
    viewIdMap.put(2131428496, 23);
    viewIdMap.put(2131427792, 24);
  }

  public SearchFragmentBinding(View view) {
    // 25 slots, because the constructor reads up to components[24].
    this(view, binding.BindingBase.mapBindings(view, 25, includeLayouts, viewIdMap));
  }

  private SearchFragmentBinding(View view, Object[] components) {
    // Slot 1 is also read below as genreSearchRelativeLayout; super() must run before any cast is
    // stored.
    super(null, view, (RelativeLayout) components[1]);

    // The casts check the types of the inflated views.
    AppBarLayout titleLayoutAppBarLayout = (AppBarLayout) components[3];
    ImageView crossImageView = (ImageView) components[4];
    TextView searchTextView = (TextView) components[13];
    RelativeLayout searchRelativeLayout = (RelativeLayout) components[18];
    EditText searchEditText = (EditText) components[19];
    LinearLayout searchlayout = (LinearLayout) components[17];
    RelativeLayout micPlatformLayout = (RelativeLayout) components[6];
    TextView textView = (TextView) components[24];
    RelativeLayout searchPlatformRelativeLayout = (RelativeLayout) components[20];
    EditText platformEditText = (EditText) components[21];
    RelativeLayout genreSearchRelativeLayout = (RelativeLayout) components[1];
    NestedScrollView nestedScrollView = (NestedScrollView) components[7];
    RelativeLayout searchPlatFormRelativeLayout1 = (RelativeLayout) components[22];
    TextView settingImageView = (TextView) components[23];
    RelativeLayout searchPlatFormRelativeLayout2 = (RelativeLayout) components[15];
    EditText searchPlatformEditText = (EditText) components[16];
    RelativeLayout searchPlatFormRelativeLayout3 = (RelativeLayout) components[14];
    RelativeLayout stateRelativeLayout = (RelativeLayout) components[9];
    TextView statePlatformEditText = (TextView) components[11];
    TextView stateImageView = (TextView) components[10];
    TextView profileImp = (TextView) components[12];
    RelativeLayout platformRelativeLayout = (RelativeLayout) components[8];
    TextView platformTextView = (TextView) components[5];

    // Clears slot 1's tag through the superclass field, then the root's tag from slot 0.
    relativeLayout.setTag(null);
    ((ConstraintLayout) components[0]).setTag(null);
    // Assigned before setContainedBinding and invalidateAll(), both of which use it.
    shimmerBinding = (BaseShimmerBinding) components[2];
    if (shimmerBinding != null) {
      setContainedBinding(shimmerBinding);
    }
    // Tags the root after the child is registered and before the first rebind is requested.
    setRootTag(view);
    // Runs last because invalidateAll() calls shimmerBinding.invalidateAll(), which needs the field assigned above.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Local flags are cleared under the lock; the child's pending work then runs outside the
      // lock.
      dirtyFlags = 0L;
    }
    executeBindingsOn(shimmerBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // A nonzero local value returns true at once; the child is consulted only when the local
      // value is 0.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // True while this binding's flags are nonzero or shimmerBinding.hasPendingBindings() is true.
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets exactly 1, so hasPendingBindings() reports true until executeBindings() writes 0.
      dirtyFlags = 1L;
    }
    // Invalidates the child too, so its half of hasPendingBindings() also reports pending.
    shimmerBinding.invalidateAll();
    // Requested last, so the scheduled pass sees both bindings dirty.
    requestRebind();
  }
}
