/*
 * Binds a two-slot view layout. mapBindings fills an array from the root view and the id map, and
 * the private constructor hands index 1 to FrameRelativeBindingBase as the FrameLayout and index 0
 * as the container. It then clears the container's tag and marks itself dirty. executeBindings
 * only clears the flag word, hasPendingBindings reports whether that word is nonzero, and
 * invalidateAll sets bit 0 and then calls requestRebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class FrameBinding2 extends FrameRelativeBindingBase {

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets all bits; the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public FrameBinding2(final View _root) {
    // A class's static block runs before any of its constructors can run, so sViewsWithIds is
    // already filled when it is passed here.
    this(_root, BindingBase.mapBindings(_root, 2, null, sViewsWithIds));
  }

  private FrameBinding2(final View _root, final Object[] bindings) {
    super(null, _root, (FrameLayout) bindings[1], (RelativeLayout) bindings[0]);
    container.setTag(null);
    setRootTag(_root);
    invalidateAll();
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427414, 1);
  }
}
