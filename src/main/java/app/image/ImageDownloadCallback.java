/*
 * Receives the network result for one image download. A response with a body is handed to the
 * downloader's executor as a DecodeResponseTask. A missing response or body is reported to the
 * listener as a failure. An error on attempt 0 starts another download with attempt 1, and any
 * later error is reported as a failure.
 */
package app.image;

import android.widget.ImageView;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import imaging.ImageLoadCallbacks;

import decoding.DecodeResponseTask;

import app.logging.Logger2;

public final class ImageDownloadCallback implements HttpManager.NetworkResponse {

   public final ImageDownloader imageDownloader;
   public final ImageLoadListener listener;
   public final ImageView imageView;
   public final String url;
   /**
    * The attempt count for this download; onError reads it to decide whether to retry.
    */
   public final int attempt;

   public ImageDownloadCallback(int attempt, ImageView imageView, ImageDownloader imageDownloader, ImageLoadListener listener, String url) {
      this.imageDownloader = imageDownloader;
      this.listener = listener;
      this.imageView = imageView;
      this.url = url;
      this.attempt = attempt;
   }

   @Override
   public final void onResponse(HttpResponse response) {
      // A missing response or body fails at once, so no decode task is queued.
      if (response != null && response.mMessageAsBytes != null) {
         this.imageDownloader.executor.execute(new DecodeResponseTask(5, this, response));
      } else {
         ImageLoadCallbacks.notifyResult(null, this.listener, "Could not decode response as Bitmap. Server response is null.", false);
      }

   }

   @Override
   public final void onError(HttpError error) {
      ImageLoadListener currentListener = this.listener;
      int currentAttempt = this.attempt;
      // A failed first attempt is retried once
      if (currentAttempt < 1) {
         StringBuilder message = new StringBuilder("downloadAndCacheImage() | Error: ");
         message.append(error.toString());
         message.append(" | Retrying..");
         Logger2.logDebug("g", message.toString());
         ImageDownloader.downloadAndCacheImage2(currentAttempt + 1, this.imageView, this.imageDownloader, currentListener, this.url);
      } else {
         ImageLoadCallbacks.notifyResult(null, currentListener, error.toString(), false);
      }
   }
}
