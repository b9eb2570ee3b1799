package decoding;

import android.graphics.Bitmap;
import android.util.Pair;

import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import app.image.ImageDownloadCallback;
import app.image.ImageUtils;

import imaging.ImageLoadCallbacks;

/**
 * Decodes a downloaded image off the main thread (kind 5: ImageDownloadCallback's response), down
 * sampled to the target view's size, and hands the bitmap to the download's listener.
 */
public final class DecodeResponseTask implements Runnable {
    public final int kind;
    public final ImageDownloadCallback callback;
    public final HttpResponse response;

    public DecodeResponseTask(int kind, ImageDownloadCallback callback, HttpResponse response) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        Pair size = ImageUtils.getViewSize(callback.imageView);
        Bitmap bitmap = callback.imageDownloader.downSampler.getDownSampledBitmap(response, (Integer) size.first, (Integer) size.second);
        if (bitmap == null) {
            ImageLoadCallbacks.notifyResult(null, callback.listener, "Could not decode response as Bitmap.", false);
        } else {
            ImageLoadCallbacks.notifyResult(bitmap, callback.listener, null, true);
        }
    }
}
