/*
 * Binds a six-slot toolbar and web layout. mapBindings fills the array from the root and the id
 * map. The private constructor passes indices 3, 4, 2 and 5 to ToolbarWebBindingBase as the image,
 * title, toolbar and web views, clears the tag on the root at index 0, and marks itself dirty. The
 * three flag methods only clear, test and set one long under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class ToolbarWebBinding extends ToolbarWebBindingBase {

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets all bits; the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ToolbarWebBinding(final View _root) {
    this(_root, BindingBase.mapBindings(_root, 6, null, sViewsWithIds));
  }

  private ToolbarWebBinding(final View _root, final Object[] bindings) {
    // The argument order differs from the index order: the ImageView comes from index 3 and the
    // Toolbar from index 2, matching the values put in sViewsWithIds.
    super(null, _root, (ImageView) bindings[3], (TextView) bindings[4], (Toolbar) bindings[2],
        (WebView) bindings[5]);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);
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
    sViewsWithIds.put(2131427438, 1);
    sViewsWithIds.put(2131428875, 2);
    sViewsWithIds.put(2131427457, 3);
    sViewsWithIds.put(2131428861, 4);
    sViewsWithIds.put(2131428986, 5);
  }
}
