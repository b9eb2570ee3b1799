package imaging;

import android.graphics.Bitmap;

import app.image.ImageLoadListener;

/** Tells an image load's listener how the load ended. */
public final class ImageLoadCallbacks {
    private ImageLoadCallbacks() {
    }

    /** A success hands the bitmap to the listener, a failure the message. No listener: nothing. */
    public static void notifyResult(Bitmap bitmap, ImageLoadListener listener, String message, boolean success) {
        if (listener == null) {
            return;
        }
        if (success && bitmap != null) {
            listener.setCircularImage(bitmap);
        } else {
            listener.onFailure(message == null ? "" : message);
        }
    }
}
