/*
 * Draws a filled rounded rectangle in one paint colour. The rectangle is cached in boundsF and
 * recomputed on each bounds change. shadowSize, cornerRadius, useCompatPadding and
 * preventCornerOverlap shape that rectangle, so changing them has no effect until updateBounds
 * runs again.
 */
package cards

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card's rounded-rectangle background. With compat padding the rectangle is inset by the
 * shadow padding on each side.
 */
class RoundedBackground(color: Int, @JvmField var cornerRadius: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { this.color = color }
    private val boundsF = RectF()

    @JvmField
    var shadowSize = 0f

    @JvmField
    var useCompatPadding = false

    @JvmField
    var preventCornerOverlap = true

    /** Recomputes the drawn rectangle from [bounds], or from the current bounds when null. */
    fun updateBounds(bounds: Rect?) {
        val b = bounds ?: getBounds()
        boundsF.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        if (useCompatPadding) {
            val vInset = ShadowMath.verticalPadding(shadowSize, cornerRadius, preventCornerOverlap)
            val hInset = ShadowMath.horizontalPadding(shadowSize, cornerRadius, preventCornerOverlap)
            // The vertical inset is larger than the horizontal one. For example, shadowSize 4 with
            // radius 0 insets 4 on the left and right but 6 on the top and bottom.
            boundsF.inset(hInset, vInset)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(boundsF, cornerRadius, cornerRadius, paint)
    }

    /**
     * Alpha and the colour filter change only the paint. Nothing here invalidates the drawable, so
     * they show at the next draw.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The rectangle never covers its corners, so the drawable always reports itself as
     * translucent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
