package imagecache

import android.util.LruCache

/** In-memory cache of at most [maxSize] bytes' worth of entries. */
class MemoryCache(maxSize: Int, val kind: Int) : LruCache<Any, Any>(maxSize)
