/*
 * Binds an eight-slot view tree with a ConstraintLayout root and a nested VideoHeaderItemBinding.
 * mapBindings builds the array from the root, the include table and the id map. The constructor
 * hands the FrameLayout at index 7 to FrameHolderAltBinding, casts the views at indices 3 to 6,
 * clears two tags, registers the nested binding and invalidates. One long under this object's lock
 * holds dirty state, and each flag method also involves the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import binding.BindingBase;

public final class VideoHeaderBindingImpl extends FrameHolderAltBinding {

  public static final IncludedLayouts sIncludes;

  // view id -> index in the mapped bindings array
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets all bits; the constructor's invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1;

  public final VideoHeaderItemBinding videoHeaderItem;

  public VideoHeaderBindingImpl(final View _root) {
    // Slots 0 to 7 are read by the private constructor, so the array must hold at least 8 entries.
    this(_root, BindingBase.mapBindings(_root, 8, sIncludes, sViewsWithIds));
  }

  private VideoHeaderBindingImpl(final View _root, final Object[] bindings) {
    super(null, _root, (FrameLayout) bindings[7]);
    // Each cast throws ClassCastException if its slot holds another type; a null slot passes.
    RecyclerView recyclerView = (RecyclerView) bindings[6];
    RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
    LinearLayout linearLayout = (LinearLayout) bindings[3];
    YouTubePlayerView youTubePlayerView = (YouTubePlayerView) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // The included layout sits at slot 2, the index that sIncludes lists under position 1.
    videoHeaderItem = (VideoHeaderItemBinding) bindings[2];
    if (videoHeaderItem != null) {
      setContainedBinding(videoHeaderItem);
    }
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    executeBindingsOn(videoHeaderItem);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // The nested binding is checked without holding this object's lock, and only when this
    // binding's own word is 0.
    if(videoHeaderItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    videoHeaderItem.invalidateAll();
    requestRebind();
  }

  static {
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(1,
        new String[] {"detail_video_header_item_main"},
        new int[] {2},
        new int[] {2131624063});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131428526, 3);
    sViewsWithIds.put(2131428524, 4);
    sViewsWithIds.put(2131429009, 5);
    sViewsWithIds.put(2131427800, 6);
    sViewsWithIds.put(2131427996, 7);
  }
}
