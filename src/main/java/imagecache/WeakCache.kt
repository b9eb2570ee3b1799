package imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

// The weakly referenced level of the image memory cache.
class WeakCache {
    private val entries = HashMap<MemoryCache.Key, Pair<WeakReference<Bitmap>, Boolean>>()

    @Synchronized
    fun put(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {
        entries[key] = Pair(WeakReference(bitmap), isSampled)
    }
}
