/*
 * Binds a fourteen-slot layout that embeds one included layout with its own binding. The static
 * block describes the include and the ids, the public constructor passes both to mapBindings, and
 * the private constructor links the included binding as a child before calling invalidateAll. The
 * child follows the parent's lifecycle: invalidateAll invalidates it too, hasPendingBindings
 * reports true if either side is pending, and executeBindings clears the parent's flag and then
 * hands the child to executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class PremiumContainerBinding extends RootLayoutBinding {
  public static final IncludedLayouts includeLayouts;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  /**
   * Child binding for the included layout, read from slot 2.
   */
  public final PremiumIconLayoutBinding premiumIconBinding;

  public PremiumContainerBinding(View root) {
    this(root, mapBindings(root, 14, includeLayouts, viewIdMap));
  }

  private PremiumContainerBinding(View root, Object[] bindings) {
    super(null, root, (RelativeLayout) bindings[1]);
    TextView restoreText = (TextView) bindings[10];
    RecyclerView cardList = (RecyclerView) bindings[12];
    TextView remainingDaysText = (TextView) bindings[9];
    CardView premiumCard = (CardView) bindings[6];
    LinearLayout reasonLayout = (LinearLayout) bindings[8];
    TextView premiumText = (TextView) bindings[5];
    ShapeableImageView premiumImageView = (ShapeableImageView) bindings[7];
    RelativeLayout bottomLayout = (RelativeLayout) bindings[4];
    TextView termText = (TextView) bindings[11];
    ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
    RecyclerView itemList = (RecyclerView) bindings[13];
    RelativeLayout premiumContainer = (RelativeLayout) bindings[0];
    premiumContainer.setTag(null);
    // Must be assigned before the constructor's final invalidateAll, because invalidateAll calls
    // invalidateAll on this field.
    this.premiumIconBinding = (PremiumIconLayoutBinding) bindings[2];
    if(premiumIconBinding != null){
      setContainedBinding(this.premiumIconBinding);
    }
    ((RelativeLayout) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    executeBindingsOn(this.premiumIconBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding's own flag is 0, so a clean parent still reports pending work
    // while the child is pending.
    if (this.premiumIconBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    this.premiumIconBinding.invalidateAll();
    requestRebind();
  }

  static {
        includeLayouts =new IncludedLayouts(14);
        String[] premiumIncludeLayouts = {"premium_icon_layout"};
        int[] includes = {2};
        // Registers, under slot 1, one include mapped to index 2, the slot the constructor casts
        // to PremiumIconLayoutBinding. Slots 0 to 2 therefore get no entries in the id table
        // below, which starts at 3.
        includeLayouts.setIncludes(1, premiumIncludeLayouts, includes,new int[]{2131624340});
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428258, 4);
        viewIdMap.put(2131428253, 5);
        viewIdMap.put(2131428151, 6);
        viewIdMap.put(2131428254, 7);
        viewIdMap.put(2131428213, 8);
        viewIdMap.put(2131427849, 9);
        viewIdMap.put(2131427562, 10);
        viewIdMap.put(2131428867, 11);
        viewIdMap.put(2131427603, 12);
        viewIdMap.put(2131428992, 13);
    }
}
