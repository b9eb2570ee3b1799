package resource

import android.graphics.drawable.Drawable

// A decoded drawable; kind says which decoder made it (2 = animated image).
class DrawableResource(@JvmField val drawable: Drawable, @JvmField val kind: Int)
