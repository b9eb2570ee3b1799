package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SingleViewItemBinding extends TextBaseBinding {

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at 0 by field default, so hasPendingBindings reports false until invalidateAll sets bit
   * 0 (0x1).
   */
  public long mDirtyFlags;

  public SingleViewItemBinding(final int localFieldCount, final View _root, final Object _bindingComponent) {
    super(localFieldCount, _root, _bindingComponent);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Set under the same lock hasPendingBindings reads with, before executing.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428482, 1);
  }
}
