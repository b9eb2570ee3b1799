/*
 * Binds a seven-slot layout rooted in a ConstraintLayout at index 0. sIncludes places an included
 * layout at slot 1 under position 0, and that slot reaches ListHeaderBinding along with the views
 * at indices 2 to 6. The constructor registers listHandler when it is non-null, sets the root tag
 * and invalidates. executeBindings and invalidateAll also act on listHandler. hasPendingBindings
 * asks listHandler only after its own word reads 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class TopicsBindingImpl extends ListHeaderBinding {

  public static final IncludedLayouts sIncludes;

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets all bits; the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public TopicsBindingImpl(final View _root) {
    // The private constructor reads up to index 6, so the array built here needs at least 7
    // entries.
    this(_root, BindingBase.mapBindings(_root, 7, sIncludes, sViewsWithIds));
  }

  private TopicsBindingImpl(final View _root, final Object[] bindings) {
    super(null, _root, (RecyclerView) bindings[4], (TextView) bindings[3],
        (ConstraintLayout) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[5],
        (ShimmerFrameBinding) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // A null listHandler skips only the registration here. invalidateAll, called two lines below,
    // still calls listHandler.invalidateAll.
    BindingBase listHandler = this.listHandler;
    if (listHandler != null) {
      setContainedBinding(listHandler);
    }
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(listHandler);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    if(listHandler.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 sets bit 1. Any nonzero value makes hasPendingBindings report true until
      // executeBindings stores 0.
      mDirtyFlags = 0x2L;
    }
    listHandler.invalidateAll();
    requestRebind();
  }

  static {
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"item_topics_shimmer"},
        new int[] {1},
        new int[] {2131624178});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427667, 2);
    sViewsWithIds.put(2131427429, 3);
    sViewsWithIds.put(2131427428, 4);
    sViewsWithIds.put(2131428358, 5);
    sViewsWithIds.put(2131428357, 6);
  }
}
