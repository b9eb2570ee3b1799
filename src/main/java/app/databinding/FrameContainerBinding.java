/*
 * Binds a two-slot layout. Slot 0 is kept as a public FrameLayout field, and slot 1 is cast to a
 * TextView but only held locally. The constructor clears the frame's tag, sets the root tag and
 * calls invalidateAll, which sets the lock-guarded flag to 1 and requests a rebind.
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameContainerBinding extends BaseFrameBinding {
  /**
   * Maps a single id to slot 1; slot 0 has no entry.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * All bits are set until the constructor's invalidateAll sets the flag to 1.
   */
  public long dirtyFlags = -1L;

  public final FrameLayout frameLayout;

  public FrameContainerBinding(View root) {
    this(root, mapBindings(root, 2, null, viewIdMap));
  }

  private FrameContainerBinding(View root, Object[] bindings) {
    super(0, root, null);
    TextView messageText = (TextView) bindings[1];
    FrameLayout frameLayout = (FrameLayout) bindings[0];
    this.frameLayout = frameLayout;
    this.frameLayout.setTag(null);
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
        viewIdMap.put(2131428417, 1);
    }
}
