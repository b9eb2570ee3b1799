/*
 * Puts a Bitmap into an ImageView on the main thread and reports the outcome through
 * ImageLoadCallbacks. A call from any other thread is only logged, and no listener is notified. A
 * bitmap whose allocation reaches 100 MB is refused with a failure result.
 */
package app.image;

import actions.BottomActionCallback;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import imaging.ImageLoadCallbacks;

import app.logging.Logger2;

public final class BitmapImageSetter {
   public static final String TAG = ImageLoader.class.getSimpleName() + "$" + BitmapImageSetter.class.getSimpleName();
   /**
    * Its value field holds the placeholder bitmap, which ImageLoader decodes and later reads when
    * asked to show a placeholder.
    */
   public BottomActionCallback memoryCache;

   public static void setBitmapInImageView(Bitmap bitmap, ImageView view, ImageLoadListener listener) {
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
         Logger2.error(TAG, "Please use UI Thread to set Bitmap in ImageView.");
      } else {
         int byteCount;
         // A null bitmap counts as zero bytes, so it passes the size check and the view is
         // cleared.
         if (bitmap == null) {
            byteCount = 0;
         } else {
            byteCount = bitmap.getAllocationByteCount();
         }

         StringBuilder message = new StringBuilder("setBitmapInImageView() | Expected Bitmap size in memory = ");
         message.append(byteCount);
         String text = message.toString();
         String tag = TAG;
         Logger2.logDebug(tag, text);
         // Bitmaps of 100 MB or more are refused
         if (byteCount >= 104857600) {
            ImageLoadCallbacks.notifyResult((Bitmap)null, listener,
                    "setBitmapInImageView can't set too large bitmap (" + byteCount + ").", false);
         } else {
            try {
               view.setImageBitmap(bitmap);
               ImageLoadCallbacks.notifyResult(bitmap, listener, (String)null, true);
            } catch (Exception e) {
               ImageLoadCallbacks.notifyResult((Bitmap)null, listener, e.getMessage(), false);
            } catch (OutOfMemoryError e) {
               ImageLoadCallbacks.notifyResult((Bitmap)null, listener, e.getMessage(), false);
            }

         }
      }
   }
}
