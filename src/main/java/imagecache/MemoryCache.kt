package imagecache

import android.graphics.Bitmap
import android.util.LruCache

/** In-memory cache of at most [maxSize] bytes' worth of entries; a bitmap counts its bytes. */
class MemoryCache(maxSize: Int, val kind: Int) : LruCache<Any, Any>(maxSize) {
    override fun sizeOf(key: Any, value: Any): Int = (value as? Bitmap)?.byteCount ?: 1
}
