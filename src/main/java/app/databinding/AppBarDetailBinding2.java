/*
 * Binds the same seven-slot header as its sibling. mapBindings fills an array from the static id
 * table, and the private constructor casts the slots, hands the frame, image, root and text views
 * to the parent, and ends with invalidateAll. Pending work is one lock-guarded flag: invalidateAll
 * raises it before requesting a rebind, and executeBindings lowers it to 0.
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

public final class AppBarDetailBinding2 extends ImageTextHeaderBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public AppBarDetailBinding2(View root) {
    this(root, mapBindings(root, 7, null, viewIdMap));
  }

  private AppBarDetailBinding2(View root, Object[] bindings) {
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
      // Any nonzero value counts as pending, so the initial -1 would count too if the
      // constructor's invalidateAll had not already replaced it with 1.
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
