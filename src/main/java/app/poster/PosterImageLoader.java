/*
 * Loads a poster image into an ImageView when run, choosing the fallback drawable by mode. Mode 0
 * uses the no-image drawable and any other mode uses the playlist placeholder. An empty or null
 * url loads that drawable itself. Otherwise the url is loaded with the drawable as its error
 * image.
 */
package app.poster;

import android.view.View;
import android.widget.ImageView;

import com.longtailvideo.jwplayer.R;

import app.imaging.ImageLoader;
import app.imaging.ImageRequest;

public final class PosterImageLoader implements Runnable {

   public final int mode;

   public final String url;

   public final ImageView target;

   public PosterImageLoader(String url, ImageView imageView, int mode) {
      this.mode = mode;
      this.url = url;
      this.target = imageView;
   }

   @Override
   public void run() {
      switch (this.mode) {
         case 0: {
            String str = url;
            // A null url is treated like an empty one, so both reach the drawable branch.
            if (str == null) {
               str = "";
            }
            if (str.isEmpty()) {
               ImageLoader loader = ImageLoader.getInstance();
               int imageRes = R.drawable.bg_jw_no_image;
               // Throws IllegalArgumentException if the generated resource id is zero, before any
               // request is built.
               if (imageRes == 0) {
                  throw new IllegalArgumentException("Resource ID must not be zero.");
               }
               new ImageRequest(loader, null, imageRes).into(target);
            } else {
               if (!str.startsWith("/") && !str.contains("//")) {
                  str = "file:///android_asset/" + str;
               }

               // Visibility is set only on the url path; the drawable branch leaves the view's
               // visibility as it was.
               target.setVisibility(View.VISIBLE);
               ImageRequest request = ImageLoader.getInstance().load(str);
               int errorRes = R.drawable.bg_jw_no_image;
               if (errorRes == 0) {
                  throw new IllegalArgumentException("Error image resource invalid.");
               }
               request.errorResId = errorRes;
               request.setPlaceholder = false;
               request.into(target);
            }
            return;
         }

         default: {
            String str = url;
            if (str == null) {
               str = "";
            }
            if (str.isEmpty()) {
               ImageLoader loader = ImageLoader.getInstance();
               int imageRes = R.drawable.bg_jw_playlist_placeholder_image;
               if (imageRes == 0) {
                  throw new IllegalArgumentException("Resource ID must not be zero.");
               }
               ImageRequest request = new ImageRequest(loader, null, imageRes);
               // Here the same drawable serves as both the requested image and the error image,
               // with the placeholder turned off.
               request.setPlaceholder = false;
               if (imageRes == 0) {
                  throw new IllegalArgumentException("Error image resource invalid.");
               }
               request.errorResId = imageRes;
               request.into(target);
            } else {
               if (!str.startsWith("/") && !str.contains("//")) {
                  str = "file:///android_asset/" + str;
               }
               target.setVisibility(View.VISIBLE);
               ImageRequest request = ImageLoader.getInstance().load(str);
               int errorRes = R.drawable.bg_jw_playlist_placeholder_image;
               if (errorRes == 0) {
                  throw new IllegalArgumentException("Error image resource invalid.");
               }
               request.errorResId = errorRes;
               request.setPlaceholder = false;
               request.into(target);
            }
            return;
         }
      }
   }
}
