/*
 * Binds a profile screen built around a web view, with no bound variables. A fourteen-slot map is
 * filled from a static table of thirteen view IDs. The web view from slot 12 and the relative
 * layout from slot 0 go to the base, and the other slots are cast to their expected widget types.
 * The constructor then clears the container's tag and forces a first rebind, and a dirty flag
 * guarded by the object lock links invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileWebViewBinding extends WebContentBinding2 {
   /**
    * Fills slots 1 through 13 of the map; slot 0 is not listed and is read as the outer relative
    * layout.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428882, 1);
      sViewsWithIds.put(2131428229, 2);
      sViewsWithIds.put(2131428240, 3);
      sViewsWithIds.put(2131428231, 4);
      sViewsWithIds.put(2131428867, 5);
      sViewsWithIds.put(2131427859, 6);
      sViewsWithIds.put(2131428105, 7);
      sViewsWithIds.put(2131428103, 8);
      sViewsWithIds.put(2131428923, 9);
      sViewsWithIds.put(2131427858, 10);
      sViewsWithIds.put(2131428856, 11);
      sViewsWithIds.put(2131427790, 12);
      sViewsWithIds.put(2131428579, 13);
   }

   public ProfileWebViewBinding(View view) {
      this(view, mapBindings(view, 14, null, sViewsWithIds));
   }

   private ProfileWebViewBinding(View view, Object[] bindings) {
      // The base receives the web view and the outer layout before any local work, since the super
      // call must come first.
      super(null, view, (WebView)bindings[12], (RelativeLayout)bindings[0]);
      // The casts check the types of the mapped views.
      WebView webView = (WebView)bindings[12];
      TextView infoText = (TextView)bindings[10];
      LinearLayout infoLayout = (LinearLayout)bindings[6];
      CircleImageView profileImage = (CircleImageView)bindings[8];
      ImageView profileIcon = (ImageView)bindings[7];
      ConstraintLayout headerLayout = (ConstraintLayout)bindings[2];
      RelativeLayout parentLayout = (RelativeLayout)bindings[0];
      TextView headerText = (TextView)bindings[4];
      ImageView headerIcon = (ImageView)bindings[3];
      ProgressBar progressBar = (ProgressBar)bindings[13];
      TextView subtitleText = (TextView)bindings[11];
      TextView titleText = (TextView)bindings[5];
      ImageView backImage = (ImageView)bindings[1];
      TextView nameText = (TextView)bindings[9];
      this.mDirtyFlags = -1L;
      // container is a base field set from the arguments above; its tag is cleared before the root
      // view is tagged.
      this.container.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // No expressions are bound, so executing only resets the flag.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any nonzero flag makes hasPendingBindings report true until the next execute.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
