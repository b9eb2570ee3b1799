/*
 * Binds a five-slot item layout. Slots 1 to 4 are passed to the parent with a null component, and
 * slot 0, the outer RelativeLayout, only has its tag cleared. invalidateAll at the end of the
 * constructor sets the lock-guarded flag to 1 and requests a rebind, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemBadgeBinding extends ItemCardBinding2 {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public ItemBadgeBinding(View root) {
    this(root, mapBindings(root, 5, null, viewIdMap));
  }

  private ItemBadgeBinding(View root, Object[] bindings) {
    // The parent takes slots 1, 2, 4 and 3 in that order, which differs from the order the id
    // table lists them.
    super(null, root, (RelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3]);
    RelativeLayout itemCardView = (RelativeLayout) bindings[0];
    itemCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        viewIdMap.put(2131427667, 1);
        viewIdMap.put(2131428240, 2);
        viewIdMap.put(2131428861, 3);
        viewIdMap.put(2131428685, 4);
    }
}
