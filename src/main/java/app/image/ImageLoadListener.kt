package app.image

import android.graphics.Bitmap

/** Gets a loaded bitmap to show as a round image. */
interface ImageLoadListener {
    fun setCircularImage(circularBitmap: Bitmap)
}
