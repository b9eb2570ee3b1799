package app.image

import android.graphics.Bitmap

/** Told when an image load ends: the loaded bitmap (shown as a round image), or the failure. */
interface ImageLoadListener {
    fun setCircularImage(circularBitmap: Bitmap)
    fun onFailure(message: String)
}
