package app.image

import android.graphics.Bitmap
import androidx.core.util.Consumer

/** Hands a loaded bitmap to [target]. */
class BitmapReceiver(@JvmField val target: Consumer<Bitmap>)
