/*
 * Binds a fourteen-slot screen layout whose slot 2 holds the binding of an included layout. The
 * static block builds the include description and id table for mapBindings. The private
 * constructor casts every slot, passes slot 1 to the parent, links the child and calls
 * invalidateAll last. Each lifecycle call reaches the child as well: invalidateAll invalidates it,
 * hasPendingBindings falls back to asking it, and executeBindings hands it to executeBindingsOn
 * after clearing the own flag.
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

public final class PremiumScreenBinding extends RootLayoutBinding {
  public static final IncludedLayouts includeLayouts;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  /**
   * Included layout's binding from slot 2; it is invalidated, queried and executed along with this
   * binding.
   */
  public final PremiumIconLayoutBinding premiumIconBinding;

  public PremiumScreenBinding(View root) {
    this(root, mapBindings(root, 14, includeLayouts, viewIdMap));
  }

  private PremiumScreenBinding(View root, Object[] bindings) {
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
    // Assigned before the final invalidateAll, which dereferences this field.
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
    // Lets a dirty child keep this binding reported as pending even after its own flag is 0.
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
        // Registers under slot 1 a single include at index 2, matching the cast to
        // PremiumIconLayoutBinding, so the id entries below cover slots 3 to 13.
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
