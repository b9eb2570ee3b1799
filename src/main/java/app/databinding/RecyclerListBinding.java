/*
 * Binds a three-slot list layout. Slot 0 is the outer RelativeLayout, whose tag is cleared, and
 * slots 1 and 2 are cast to a TextView and a RecyclerView but kept only as locals. The parent gets
 * a count of 0 and a null bindings argument. Pending work is one flag guarded by the instance
 * lock: invalidateAll sets it to 1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends BaseSimpleBinding2 {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public RecyclerListBinding(View root) {
    this(root, mapBindings(root, 3, null, viewIdMap));
  }

  private RecyclerListBinding(View root, Object[] rootViews) {
    super(0, root, null);
    TextView emptyListTextView = (TextView) rootViews[1];
    RecyclerView items_list = (RecyclerView) rootViews[2];
    RelativeLayout relativeLayout = (RelativeLayout) rootViews[0];
    relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flag to 0, so hasPendingBindings returns false until the next invalidateAll.
   */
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
        viewIdMap.put(2131428073, 1);
        viewIdMap.put(2131428353, 2);
    }
}
