/*
 * Binds an eighteen-slot form layout. The public constructor asks mapBindings for 18 slots using
 * the static id table. The private constructor casts them, passes sixteen to the parent along with
 * a null component, and keeps slots 5 and 12 only as locals. It then clears the tag on the main
 * view and ends with invalidateAll. A single flag under the instance lock records pending work:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class FormEditBinding extends BaseFormBinding {
  /**
   * Holds entries for slots 1 to 17 only. Slot 0 has no id entry and is cast to the FrameLayout
   * passed to the parent.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags = -1L;

  public FormEditBinding(View root) {
    this(root, mapBindings(root, 18, null, viewIdMap));
  }

  private FormEditBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[1], (FrameLayout) bindings[0], (TextView) bindings[4], (TextInputEditText) bindings[6], (TextInputEditText) bindings[7], (TextInputEditText) bindings[8], (TextInputEditText) bindings[9], (TextInputEditText) bindings[10], (TextInputEditText) bindings[11], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[15], (RelativeLayout) bindings[16]);
    RelativeLayout titleLayout = (RelativeLayout) bindings[5];
    LinearLayout formContainer = (LinearLayout) bindings[12];
    main.setTag(null);
    setRootTag(root);
    // Runs last, so every field is assigned before the first rebind is requested.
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
        viewIdMap.put(2131427457, 1);
        viewIdMap.put(2131428731, 2);
        viewIdMap.put(2131428468, 3);
        viewIdMap.put(2131428343, 4);
        viewIdMap.put(2131428341, 5);
        viewIdMap.put(2131428460, 6);
        viewIdMap.put(2131428461, 7);
        viewIdMap.put(2131428462, 8);
        viewIdMap.put(2131428463, 9);
        viewIdMap.put(2131428464, 10);
        viewIdMap.put(2131428465, 11);
        viewIdMap.put(2131428466, 12);
        viewIdMap.put(2131428467, 13);
        viewIdMap.put(2131428693, 14);
        viewIdMap.put(2131428857, 15);
        viewIdMap.put(2131428952, 16);
        viewIdMap.put(2131428624, 17);
    }
}
