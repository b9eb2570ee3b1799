/*
 * The constructor only forwards its arguments to the parent and calls neither mapBindings,
 * setRootTag nor invalidateAll, so dirtyFlags stays 0 until invalidateAll is called. invalidateAll
 * then sets the flag under the instance lock and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The static table maps twelve ids to slots 1 to
 * 12.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SettingsListBinding extends SimpleRootAltBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Defaults to 0, so no pending bindings are reported until invalidateAll sets it.
   */
  public long dirtyFlags;

  public SettingsListBinding(int bindingCount, View root, Object bindings) {
    super(bindingCount, root, bindings);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  static {
        viewIdMap.put(2131428883, 1);
        viewIdMap.put(2131428255, 2);
        viewIdMap.put(2131428258, 3);
        viewIdMap.put(2131428253, 4);
        viewIdMap.put(2131428351, 5);
        viewIdMap.put(2131428785, 6);
        viewIdMap.put(2131427603, 7);
        viewIdMap.put(2131428356, 8);
        viewIdMap.put(2131428073, 9);
        viewIdMap.put(2131427426, 10);
        viewIdMap.put(2131428355, 11);
        viewIdMap.put(2131428992, 12);
    }
}
