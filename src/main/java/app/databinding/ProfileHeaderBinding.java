/*
 * Binds a profile header layout whose root FrameLayout sits in slot 0, with id-mapped views in
 * slots 1 to 7 of an 8-slot array. Most slots are passed in a fixed order to BaseListBinding.
 * dirtyFlags alone tracks pending work: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileHeaderBinding extends BaseListBinding {

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * -1 is nonzero, so the binding is pending until executeBindings() first runs.
   */
  public long dirtyFlags = -1L;


  static {
    viewIdMap.put(2131428102, 1);
    viewIdMap.put(2131428731, 2);
    viewIdMap.put(2131427605, 3);
    viewIdMap.put(2131428343, 4);
    viewIdMap.put(2131428615, 5);
    viewIdMap.put(2131427457, 6);
    viewIdMap.put(2131428408, 7);
  }

  public ProfileHeaderBinding(View view) {
    // Eight slots: the root plus seven ids; null because there are no included layouts.
    this(view, binding.BindingBase.mapBindings(view, 8, null, viewIdMap));
  }

  private ProfileHeaderBinding(View view, Object[] components) {
    // The order follows BaseListBinding: slot 6 as actionView, 3 as descriptionView, 0 as
    // container, 4 as footerView, 7 as subtitleView, 5 as listView and 2 as titleView.
    super(null, view, (TextView) components[6], (TextView) components[3], (FrameLayout) components[0], (TextView) components[4], (TextView) components[7],
        (RecyclerView) components[5], (TextView) components[2]);
    TextView title = (TextView) components[6];
    TextView profileName = (TextView) components[3];
    FrameLayout label = (FrameLayout) components[0];
    ImageView img_profile = (ImageView) components[1];
    // container is slot 0, the root, so its tag is cleared before setRootTag(view).
    this.container.setTag(null);
    setRootTag(view);
    invalidateAll();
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
      // Pending only while dirtyFlags is nonzero; there is no child binding to consult.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings() stays true from here until executeBindings() writes 0.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
