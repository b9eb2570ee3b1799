package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The bitmaps of a BitmapCache by url, sized in kilobytes. */
public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public final BitmapCache owner;

    public BitmapLruCache(BitmapCache owner, int maxSizeKb) {
        super(maxSizeKb);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
