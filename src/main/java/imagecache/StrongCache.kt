package imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache

// The strongly referenced level of the image memory cache.
interface StrongCache {
    fun lookup(key: MemoryCache.Key): CachedValue?

    fun store(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean)
}
