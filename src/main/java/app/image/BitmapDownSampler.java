/*
 * Decodes a downloaded HTTP response body into a reduced-size Bitmap. A first decode pass reads
 * only the image's width and height into a BitmapFactory.Options object. A power-of-two sample
 * size is then computed against the target size, or against the stored display size when either
 * target dimension is zero. A second pass decodes the pixels with that sample size, and any
 * exception ends in a logged error and a null result.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import text.StringHelper;

import app.logging.Logger2;

public final class BitmapDownSampler {
   /**
    * The tag joins ImageLoader's simple name and this class's, giving for example
    * "ImageLoader$BitmapDownSampler".
    */
   public static final String TAG = ImageLoader.class.getSimpleName() + "$" + BitmapDownSampler.class.getSimpleName();
   /**
    * The display dimensions must be set before a call with a zero target size; ImageLoader fills
    * them from the device display.
    */
   public int displayHeight;
   public int displayWidth;

   public final Bitmap getDownSampledBitmap(HttpResponse response, int targetWidth, int targetHeight) {
      try {
         BitmapFactory.Options options = new BitmapFactory.Options();
         decodeImageBounds(options, response);
         // A zero in either target dimension, as from a view not yet measured, falls back to
         // scaling to the display size.
         if (targetWidth != 0 && targetHeight != 0) {
            Logger2.logDebug(TAG, "getDownSampledBitmap() | Target ImageView width = " + targetWidth + ", height = " + targetHeight);
            options.inSampleSize = calculateInSampleSize2(options, targetWidth, targetHeight);
         } else {
            Logger2.logDebug(TAG, "getDownSampledBitmap() | Target dimensions require scaling down to full screen.");
            options.inSampleSize = calculateInSampleSize2(options, this.displayWidth, this.displayHeight);
         }

         // Must be reset after the bounds pass, because with inJustDecodeBounds still true the
         // decode returns no bitmap.
         options.inJustDecodeBounds = false;
         byte[] bytes = response.mMessageAsBytes;
         return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("Could not down sample Bitmap, returning original downloaded size. Exception: ");
         message.append(e.getMessage());
         Logger2.error(TAG, message.toString());
         return null;
      }
   }

   public static void decodeImageBounds(BitmapFactory.Options options, HttpResponse response) {
      // Only reads the dimensions into options, no pixels are allocated
      options.inJustDecodeBounds = true;
      byte[] bytes = response.mMessageAsBytes;
      BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
      StringBuilder message = new StringBuilder("downloadAndCacheImage() | Got image dimensions (");
      message.append(options.outWidth);
      message.append(", ");
      message.append(options.outHeight);
      message.append(")");
      Logger2.logDebug(TAG, message.toString());
   }

   public static int calculateInSampleSize2(BitmapFactory.Options options, int targetWidth, int targetHeight) {
      int outWidth = options.outWidth;
      int outHeight = options.outHeight;
      StringBuilder message = StringHelper.joinPair(outWidth, outHeight, "calculateInSampleSize() | Dimensions: source(", ", ", "), target(");
      message.append(targetWidth);
      message.append(", ");
      message.append(targetHeight);
      message.append(")");
      String dimensions = message.toString();
      String tag = TAG;
      Logger2.logDebug(tag, dimensions);
      int inSampleSize = 1;
      // Example: a 1000x800 source with a 200x200 target gives halves 500x400. The loop moves from
      // 1 to 2 (400 and 500 are both at least 200), then to 4 (200 and 250). It stops at 4 because
      // 400/4 = 100 is below 200, so the result is 4 and the image decodes to 250x200. A source
      // that already fits keeps 1.
      if (outHeight > targetHeight || outWidth > targetWidth) {
         int halfHeight = outHeight / 2;
         int halfWidth = outWidth / 2;
         // Largest power of two that keeps both halved dimensions at or above the target
         for(; halfHeight / inSampleSize >= targetHeight && halfWidth / inSampleSize >= targetWidth; inSampleSize *= 2) {
         }
      }

      StringBuilder result = new StringBuilder("calculateInSampleSize() | inSampleSize = ");
      result.append(inSampleSize);
      Logger2.logDebug(tag, result.toString());
      return inSampleSize;
   }
}
