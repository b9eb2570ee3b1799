package app.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ConcurrentHashMap;

import app.image.BitmapImageSetter;
import app.image.ImageLoadListener;
import app.image.ImageLoader;

import imaging.ImageLoadCallbacks;

/**
 * One ImageLoader download: the downloaded bitmap is cached under the url and, on the main
 * thread, set into the view if the view still waits for this url; the caller's listener hears
 * the result.
 */
public final class ImageRequest implements ImageLoadListener {
    public ImageLoader loader;
    public ImageView imageView;
    public String url;
    public ImageLoadListener listener;

    @Override
    public void setCircularImage(Bitmap bitmap) {
        if (url != null) {
            loader.bitmapCache.lruCache.put(url, bitmap);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.viewKeys.isImageTagged(imageView, url)) {
                BitmapImageSetter.setBitmapInImageView(bitmap, imageView, listener);
                ((ConcurrentHashMap) loader.viewKeys.getTarget()).remove(Integer.valueOf(imageView.hashCode()));
            } else {
                ImageLoadCallbacks.notifyResult(bitmap, listener, null, true);
            }
        });
    }

    @Override
    public void onFailure(String message) {
        ImageLoadCallbacks.notifyResult(null, listener, message, false);
    }
}
