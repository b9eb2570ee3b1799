/*
 * Binds a seven-slot header layout. The static id table and the slot count go to mapBindings. The
 * private constructor casts the slots, passes five of them to the parent and then marks itself
 * dirty. A dirty flag guarded by the instance lock drives the cycle: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding extends ImageTextHeaderBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public AppBarBinding(View root) {
    this(root, mapBindings(root, 7, null, viewIdMap));
  }

  private AppBarBinding(View root, Object[] bindings) {
    // Slots 1, 2 and 5 are only cast into locals, so a view of the wrong type in any of them still
    // throws ClassCastException here.
    super(root, (FrameLayout) bindings[6], (ImageView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[4], null);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
    TextView secondaryText = (TextView) bindings[5];
    Toolbar toolbar = (Toolbar) bindings[2];
    containerLayout.setTag(null);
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
        viewIdMap.put(2131427438, 1);
        viewIdMap.put(2131428875, 2);
        viewIdMap.put(2131427457, 3);
        viewIdMap.put(2131428861, 4);
        viewIdMap.put(2131427618, 5);
        viewIdMap.put(2131428698, 6);
    }
}
