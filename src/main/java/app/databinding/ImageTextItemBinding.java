/*
 * Binds a small item layout whose root ConstraintLayout holds an icon in slot 1 and a text view in
 * slot 2. Both views are passed to BaseImageTextBinding. mDirtyFlags is the only state:
 * invalidateAll sets it to 1, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextItemBinding extends BaseImageTextBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 sets every bit, so the binding reads as pending until executeBindings() first runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131428166, 1);
    sViewsWithIds.put(2131428425, 2);
  }

  public ImageTextItemBinding(View view) {
    // Three slots: the root in 0 plus the two id-mapped views; null because there are no included
    // layouts.
    this(view, binding.BindingBase.mapBindings(view, 3, null, sViewsWithIds));
  }

  private ImageTextItemBinding(View view, Object[] components) {
    // Java requires super() first, so the icon and text views are cast straight from slots 1 and
    // 2.
    super(null, view, (ImageView) components[1], (TextView) components[2]);
    ((ConstraintLayout) components[0]).setTag(null);
    setRootTag(view);
    // Runs after the root tag is cleared and setRootTag(view) is called, leaving the flags at 1 until executeBindings()
    // writes 0.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;

  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
