package cache;

/** ImageLoader's memory cache of downloaded bitmaps by url. */
public final class BitmapCache {
    public static final String TAG = "BitmapCache";
    public BitmapLruCache lruCache;
}
