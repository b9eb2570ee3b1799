/*
 * Binds the home fragment layout. mapBindings walks the inflated tree and fills a 28-slot array:
 * viewIdMap places id-tagged views in slots 3 to 27, and includeLayouts puts the included shimmer
 * layout's binding in slot 2. The private constructor hands slots 12, 0 and 2 to ItemBaseBinding
 * and type-checks the other slots. It then clears tags, registers the superclass's switchBinding
 * as a child and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * then keep dirtyFlags and switchBinding in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class HomeFragmentBinding extends ItemBaseBinding {

  /**
   * Sized 28 to match the slot count passed to mapBindings; the static block registers one
   * include, keyed by index 1, whose binding goes to slot 2.
   */
  public static final IncludedLayouts includeLayouts = new IncludedLayouts(28);

  /**
   * Maps a view id to its slot. Each id must appear once, because SparseIntArray.put replaces an
   * earlier entry for the same key.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Starts at -1 (every bit set), so the binding counts as pending even before the constructor's
   * invalidateAll() runs.
   */
  public long dirtyFlags = -1L;

  static {
    includeLayouts.setIncludes(1,
                     new String[] {"item_home_shimmer"},
                     new int[] {2},
                     new int[] {2131624164});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131427438, 3);
    viewIdMap.put(2131427457, 4);
    viewIdMap.put(2131428861, 5);
    viewIdMap.put(2131427667, 6);
    viewIdMap.put(2131428401, 7);
    viewIdMap.put(2131428688, 8);
    viewIdMap.put(2131427754, 9);
    viewIdMap.put(2131427747, 10);
    viewIdMap.put(2131427755, 11);
    viewIdMap.put(2131427833, 12);
    viewIdMap.put(2131428509, 13);
    viewIdMap.put(2131428514, 14);
    viewIdMap.put(2131428512, 15);
    viewIdMap.put(2131427752, 16);
    viewIdMap.put(2131427871, 17);
    viewIdMap.put(2131427753, 18);
    viewIdMap.put(2131428459, 19);
    viewIdMap.put(2131428513, 20);
    viewIdMap.put(2131428143, 21);
    viewIdMap.put(2131428145, 22);
    viewIdMap.put(2131428144, 23);
    viewIdMap.put(2131428146, 24);
    viewIdMap.put(2131427543, 25);
    viewIdMap.put(2131427542, 26);
    viewIdMap.put(2131427544, 27);
  }

  public HomeFragmentBinding(View view) {
    // 28 must be greater than 27, the highest slot in viewIdMap, or the constructor's read of
    // components[27] would go out of bounds.
    this(view, binding.BindingBase.mapBindings(view, 28, includeLayouts, viewIdMap));
  }

  private HomeFragmentBinding(View view, Object[] components) {
    // Java requires super() first, so the three superclass views come straight from the array.
    // Slot 12 is also read below as sepratorView, and slot 0 as RowProfile.
    super(null, view, (View) components[12], (RelativeLayout) components[0], (BaseShimmerBinding) components[2]);

    // The casts check the types of the inflated views.
    AppBarLayout titleLayoutAppBarLayout = (AppBarLayout) components[3];
    ImageView homeSearchIconImageView = (ImageView) components[4];
    ImageView namasteImageView = (ImageView) components[26];
    RelativeLayout premiumLayout = (RelativeLayout) components[25];
    TextView playButton = (TextView) components[27];
    RelativeLayout premiumBadgeLayout = (RelativeLayout) components[6];
    ImageView bellimageview = (ImageView) components[10];
    RelativeLayout profileImageViewNamaste = (RelativeLayout) components[16];
    TextView playButtonProfile = (TextView) components[18];
    RelativeLayout profileImageView = (RelativeLayout) components[9];
    TextView profileName = (TextView) components[11];
    View sepratorView = (View) components[12];
    ImageView settingImageView = (ImageView) components[17];
    LinearLayout epgHeaderLayout = (LinearLayout) components[21];
    ImageView epgSearchIconImageView = (ImageView) components[23];
    RelativeLayout epgHeaderRelativeLayout = (RelativeLayout) components[22];
    TextView epgSettingImageView = (TextView) components[24];
    RelativeLayout RowProfile = (RelativeLayout) components[0];
    NestedScrollView nestedScrollView = (NestedScrollView) components[7];
    TextView descriptionTextView = (TextView) components[19];

    RelativeLayout profileHeader = (RelativeLayout) components[13];
    TextView fancyCardTitle = (TextView) components[15];
    RecyclerView recyclerView = (RecyclerView) components[20];
    TextView followButtonTextView = (TextView) components[14];
    RelativeLayout row = (RelativeLayout) components[8];
    BaseShimmerBinding shimmerBinding = (BaseShimmerBinding) components[2];
    TextView descriptionTextView1 = (TextView) components[5];

    // row is a superclass field; its tag is cleared only after every slot has been read from the
    // array.
    this.row.setTag(null);


    // Slot 1 is the index that setIncludes is keyed by; its tag is cleared the same way as row's.
    RelativeLayout row1 = (RelativeLayout) components[1];
    row1.setTag(null);
    // switchBinding is registered as a child only when it is non-null.
    if (switchBinding != null) {
      setContainedBinding(switchBinding);
    }
    // Called after the child is registered and before invalidateAll(), so the root is tagged
    // before the first rebind is requested.
    setRootTag(view);
    // Runs after every field and tag is set, because invalidateAll() calls into switchBinding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clears the local flags under the lock, then runs switchBinding's pending work outside it, so
    // the child's binding does not run while this monitor is held.
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(switchBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    // The local flags are checked first. When they are nonzero, for example 2 after
    // invalidateAll(), the method returns true without asking switchBinding.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Reached only when the local flags are 0; the result then depends on the child alone.
    if (switchBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Writes 2, not 1 as in the sibling bindings; any nonzero value keeps hasPendingBindings() true until executeBindings()
      // clears it.
      dirtyFlags = 2L;
    }
    // Invalidates the child too, so both halves of hasPendingBindings() report pending until
    // executeBindings() runs.
    switchBinding.invalidateAll();
    // Requested after both flag writes, so the scheduled pass sees them set.
    requestRebind();
  }
}
