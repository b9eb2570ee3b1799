/*
 * Binds a fifteen-slot screen layout with a toolbar. mapBindings fills the slots from the static
 * id table. The private constructor passes twelve of them to the parent with a null component,
 * casts slots 1, 2 and 7 to locals only, clears the tag on the root layout and ends with
 * invalidateAll. That call sets the lock-guarded flag to 1 and requests a rebind, and
 * hasPendingBindings reports any nonzero flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarScreenBinding extends AppBarBaseBinding {
  /**
   * Covers slots 1 to 14. Slot 0 has no id entry and is cast to the RelativeLayout passed ninth to
   * the parent.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public ToolbarScreenBinding(View root) {
    this(root, mapBindings(root, 15, null, viewIdMap));
  }

  private ToolbarScreenBinding(View root, Object[] bindings) {
    // The slot indexes here must match the id table: slot 14 is the first view argument and slot
    // 13 the second. Changing the slot stored for an id changes which view the parent receives in
    // that position.
    super(null, root, (FrameLayout) bindings[14], (RelativeLayout) bindings[13], (ImageView) bindings[3], (RecyclerView) bindings[12], (TextView) bindings[5], (RelativeLayout) bindings[11], (TextView) bindings[10], (RelativeLayout) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[4]);
    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
    ImageView actionImage = (ImageView) bindings[7];
    Toolbar toolbar = (Toolbar) bindings[2];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Resets the flag to 0. hasPendingBindings then reports false until invalidateAll sets it to 1.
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
        viewIdMap.put(2131427438, 1);
        viewIdMap.put(2131428875, 2);
        viewIdMap.put(2131427457, 3);
        viewIdMap.put(2131428861, 4);
        viewIdMap.put(2131427618, 5);
        viewIdMap.put(2131427865, 6);
        viewIdMap.put(2131427482, 7);
        viewIdMap.put(2131428831, 8);
        viewIdMap.put(2131428832, 9);
        viewIdMap.put(2131427782, 10);
        viewIdMap.put(2131427685, 11);
        viewIdMap.put(2131427481, 12);
        viewIdMap.put(2131427418, 13);
        viewIdMap.put(2131427414, 14);
    }
}
