package bitmaps

import android.graphics.Bitmap

object BitmapUtils {
    /** The memory the bitmap's pixels take. */
    @JvmStatic
    fun byteCount(bitmap: Bitmap): Int = bitmap.allocationByteCount
}
