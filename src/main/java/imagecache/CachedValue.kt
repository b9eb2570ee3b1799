package imagecache

import android.graphics.Bitmap

// A cached bitmap and whether it was sampled down.
class CachedValue(@JvmField val bitmap: Bitmap, @JvmField val isSampled: Boolean)
