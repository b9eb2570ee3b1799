/*
 * Starts image downloads. downloadImage2 fails an empty url at once and otherwise queues a q task
 * on the executor. downloadAndCacheImage2 logs the attempt and asks the Blicasso handler to fetch
 * the url, passing an ImageDownloadCallback that carries the attempt number, view and listener.
 * ImageLoader sets all three fields before use.
 */
package app.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.cyratra.android.global_components.network.handlers.TBLBlicassoHandler;
import com.cyratra.android.tblweb.q;

import executors.TaskExecutor;

import imaging.ImageLoadCallbacks;

import app.logging.Logger2;

public final class ImageDownloader {
   public static final int MAX_RETRIES = 0;
   public TBLBlicassoHandler blicassoHandler;
   public TaskExecutor executor;
   public BitmapDownSampler downSampler;

   public final void downloadImage2(String url, ImageView imageView, ImageLoadListener listener) {
      if (TextUtils.isEmpty(url)) {
         String message = "downloadImage() | imageUrl is null or empty.";
         Logger2.logDebug("g", message);
         ImageLoadCallbacks.notifyResult(null, listener, message, false);
      } else {
         q task = new q(this, url, imageView, listener, 1);
         // The trailing 1 passed to q is the attempt value it receives; the url is already known
         // to be non-empty here.
         this.executor.execute(task);
      }
   }

   public static void downloadAndCacheImage2(int attempt, ImageView imageView, ImageDownloader downloader, ImageLoadListener listener, String url) {
      StringBuilder message = new StringBuilder("downloadAndCacheImage() | Downloading image [Shortened url=");
      message.append(ImageUtils.shortenUrl(url));
      message.append(", attempt#");
      message.append(attempt);
      message.append("]");
      Logger2.logDebug("g", message.toString());
      // The callback holds this downloader so that decoding can run on its executor and a retry
      // can call back into downloadAndCacheImage2.
      ImageDownloadCallback callback = new ImageDownloadCallback(attempt, imageView, downloader, listener, url);
      downloader.blicassoHandler.getImage(url, callback);
   }
}
