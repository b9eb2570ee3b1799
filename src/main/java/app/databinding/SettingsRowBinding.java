/*
 * Binds a settings-style row into a 6-slot array: the RelativeLayout root in slot 0 and five
 * id-mapped views in slots 1 to 5, which are cast to check their types. It forwards 0 and a null
 * component to BaseSimpleBinding. Pending state is dirtyFlags alone: invalidateAll writes 1,
 * executeBindings writes 0, and hasPendingBindings is false only at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsRowBinding extends BaseSimpleBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131428883, 1);
    sViewsWithIds.put(2131428258, 2);
    sViewsWithIds.put(2131428253, 3);
    sViewsWithIds.put(2131428353, 4);
    sViewsWithIds.put(2131428992, 5);
  }

  /**
   * Initialised to -1, which is nonzero, so the binding reads as pending until executeBindings()
   * runs.
   */
  public long dirtyFlags = -1L;

  public SettingsRowBinding(View root) {
    // Six slots: slot 0 for the root and five for mapped ids; null because no layouts are
    // included.
    this(root, binding.BindingBase.mapBindings(root, 6, null, sViewsWithIds));
  }

  private SettingsRowBinding(View root, Object[] components) {
    // Forwards 0 as the first BindingBase argument, with no binding component.
    super(0, root, null);
    // The casts check the types of the inflated views.
    TextView requestTextView = (TextView) components[3];
    RelativeLayout sectionLayout = (RelativeLayout) components[2];
    RecyclerView requestRecyclerView = (RecyclerView) components[4];
    RelativeLayout headerLayout = (RelativeLayout) components[1];
    RecyclerView bottomRecyclerView = (RecyclerView) components[5];
    ((RelativeLayout) components[0]).setTag(null);
    setRootTag(root);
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
      // Only an exact 0 returns false; any other value, such as 1 after invalidateAll(), falls
      // through to true.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // hasPendingBindings() reports true from here until executeBindings() writes 0.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
