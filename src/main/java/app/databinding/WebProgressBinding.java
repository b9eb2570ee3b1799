/*
 * Binds a three-slot layout. mapBindings fills the array from the root and the id map. The private
 * constructor passes the WebView at index 1 to WebBindingBase, casts the ProgressBar at index 2,
 * clears the tag on the RelativeLayout root at index 0, and invalidates. The dirty word is
 * cleared, tested and set under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class WebProgressBinding extends WebBindingBase {

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets all bits; the constructor's invalidateAll replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public WebProgressBinding(final View _root) {
    this(_root, BindingBase.mapBindings(_root, 3, null, sViewsWithIds));
  }

  private WebProgressBinding(final View _root, final Object[] bindings) {
    super(null, _root, (WebView) bindings[1]);
    // The cast throws ClassCastException if slot 2 holds some other view type; a null slot passes.
    ProgressBar progressBar = (ProgressBar) bindings[2];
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
    sViewsWithIds.put(2131427790, 1);
    sViewsWithIds.put(2131428579, 2);
  }
}
