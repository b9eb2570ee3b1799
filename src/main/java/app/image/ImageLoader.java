/*
 * Loads a url into an ImageView, either from an in-memory bitmap cache or, on a miss, by download.
 * The constructor wires a placeholder holder, an LRU cache sized by CacheConfig, a downloader with
 * its own thread pool and network handler, and a down-sampler that knows the display size.
 * loadImage records the url each view last asked for in a map keyed by the view's hash code and
 * can show the placeholder first. It then either sets a cached bitmap or hands an ImageRequest to
 * the downloader.
 */
package app.image;

import actions.BottomActionCallback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cyratra.android.Taboola;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import executors.ExecutorDefaults;
import executors.NamedThreadFactory;
import executors.TaskExecutor;

import config.CacheConfig;

import fennovel.OmSdkManager;

import app.logging.Logger2;

import cache.BitmapCache;
import cache.BitmapLruCache;

import imaging.ImageLoadCallbacks;

import app.core.ImageRequest;
import app.tasks4.TypedDelegate;

public final class ImageLoader {
   public final BitmapCache bitmapCache;
   public final BitmapImageSetter bitmapSetter;
   public final ImageDownloader downloader;
   /**
    * Maps an ImageView hash code to the url that view last requested; isImageTagged reads it
    * before a cached bitmap is set.
    */
   public final TypedDelegate viewKeys;
   public static ImageLoader instance;

   public ImageLoader() {
      BitmapImageSetter setter = new BitmapImageSetter();
      BottomActionCallback placeholder = new BottomActionCallback(28);
      Resources resources = OmSdkManager.getInstance().context.getResources();
      // Without resources no placeholder is decoded, and showPlaceholder then has no effect.
      if (resources != null) {
         placeholder.value = BitmapFactory.decodeResource(resources, android.R.drawable.ic_menu_report_image);
      }
      setter.memoryCache = placeholder;
      this.bitmapSetter = setter;
      BitmapCache cache = new BitmapCache();
      // The LRU cache gets a reference back to its owning BitmapCache, and its maximum size comes
      // from CacheConfig.getCacheSize.
      String cacheMessage = "Blicacho() | Cache built with size: " + (cache.lruCache = new BitmapLruCache(cache, CacheConfig.getCacheSize())).maxSize();
      Logger2.logDebug(BitmapCache.TAG, cacheMessage);
      this.bitmapCache = cache;
      ImageDownloader imageDownloader = new ImageDownloader();
      // Pool sizes come from ExecutorDefaults, idle threads end after 30 seconds, and at most 256
      // tasks wait in the queue. allowCoreThreadTimeOut lets core threads time out too, so an idle
      // pool can shrink to zero.
      TaskExecutor executorService = new TaskExecutor(ExecutorDefaults.corePoolSize, ExecutorDefaults.maxPoolSize, 30L, TimeUnit.SECONDS,
              new LinkedBlockingQueue<>(256), new NamedThreadFactory(0), 0);
      executorService.allowCoreThreadTimeOut(true);
      imageDownloader.executor = executorService;
      imageDownloader.blicassoHandler = Taboola.getTaboolaImpl().getNetworkManager().getBlicassoHandler();
      BitmapDownSampler downSampler = new BitmapDownSampler();
      Context context = OmSdkManager.getInstance().context;
      // The display size lets the down-sampler scale to full screen when the target view reports
      // no size.
      downSampler.displayHeight = TBLSdkDetailsHelper.getDisplayHeight(context);
      downSampler.displayWidth = TBLSdkDetailsHelper.getDisplayWidth(context);
      imageDownloader.downSampler = downSampler;
      this.downloader = imageDownloader;
      this.viewKeys = new TypedDelegate(24);
   }

   public final void loadImage(String url, ImageView imageView, boolean showPlaceholder, ImageLoadListener listener) {
      TypedDelegate keys = this.viewKeys;
      // Remember which url the view is expected to show
      if (imageView != null) {
         // A null url removes the view's entry, so no url stays recorded for it.
         if (url != null) {
            ((ConcurrentHashMap) keys.getTarget()).put(imageView.hashCode(), url);
         } else {
            ((ConcurrentHashMap) keys.getTarget()).remove(Integer.valueOf(imageView.hashCode()));
         }
      }

      BitmapImageSetter setter = this.bitmapSetter;
      if (showPlaceholder) {
         Bitmap placeholder = (Bitmap)setter.memoryCache.value;
         if (placeholder != null && imageView != null) {
            imageView.setImageBitmap(placeholder);
         }
      }

      BitmapCache cache = this.bitmapCache;
      String tag = BitmapCache.TAG;
      Bitmap bitmap;
      // An empty url counts as a miss, so the lookup is skipped; downloadImage2 then reports the
      // failure to the listener.
      if (TextUtils.isEmpty(url)) {
         Logger2.error(tag, "saveBitmapInCache() | Cache cannot load null key.");
         bitmap = null;
      } else {
         bitmap = (Bitmap)cache.lruCache.get(url);
         if (bitmap != null) {
            StringBuilder found = new StringBuilder("loadBitmapFromCache() | Returning bitmap from cache (Shortened: ");
            found.append(ImageUtils.shortenUrl(url));
            found.append(")");
            Logger2.logDebug(tag, found.toString());
         } else {
            StringBuilder missing = new StringBuilder("loadBitmapFromCache() | No Bitmap in cache (Shortened: ");
            missing.append(ImageUtils.shortenUrl(url));
            missing.append(")");
            Logger2.logDebug(tag, missing.toString());
            bitmap = null;
         }
      }

      if (bitmap != null) {
         // Skip views that were meanwhile reused for another url
         if (keys.isImageTagged(imageView, url)) {
            BitmapImageSetter.setBitmapInImageView(bitmap, imageView, listener);
            // The entry is removed once the bitmap is set, because this view's request is
            // complete.
            if (imageView != null) {
               ((ConcurrentHashMap) keys.getTarget()).remove(Integer.valueOf(imageView.hashCode()));
            }
            // On the main thread setBitmapInImageView has already notified the listener, so only
            // other threads notify it here.
            if (Looper.myLooper() != Looper.getMainLooper()) {
               ImageLoadCallbacks.notifyResult(bitmap, listener, (String)null, true);
            }
         }
      } else {
         // The ImageRequest carries the loader, view, url and listener and is passed as the
         // downloader's listener, so download results come back through it.
         ImageRequest request = new ImageRequest();
         request.loader = this;
         request.imageView = imageView;
         request.url = url;
         request.listener = listener;
         ImageDownloader imageDownloader = this.downloader;
         imageDownloader.downloadImage2(url, imageView, request);
      }
   }
}
