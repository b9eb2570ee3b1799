/*
 * Draws a row of page dots for a ViewPager2 using two bitmaps: one for the current page and one
 * for every other page. Bitmaps come from drawable resources through loadDrawableBitmap and pass
 * through resizeBitmaps, which fits them to an optional TargetSize and caches their widths and
 * heights. onMeasure and onDraw lay out the row from those cached sizes plus spacing, so the sizes
 * stay zero until a drawable is set. setupWithViewPager takes the page count and forwards pager
 * scroll and selection events to PageIndicatorView, whose currentPosition decides which dot is
 * active. setIndicatorDrawable and setIndicatorSize each trigger a resize, so they work in either
 * order.
 */
package com.bradano.subscription.bannerWithDot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import app.shorts2.PageIndicatorView
import androidx.core.content.ContextCompat
import indicator.TargetSize

/**
 * A null context throws here because of the !!, before the base constructor runs.
 */
class DrawableIndicator(context: Context?, attrs: AttributeSet?) : PageIndicatorView(context!!, attrs, 0) {
    var activeBitmap: Bitmap? = null
    var inactiveBitmap: Bitmap? = null
    var spacing = 0
    var activeWidth = 0
    var activeHeight = 0
    var inactiveWidth = 0
    var inactiveHeight = 0
    var targetSize: TargetSize? = null
    /**
     * When scaleInactive or scaleActive is false, the matching bitmap is replaced by a scaled copy
     * even if it is mutable.
     */
    var scaleInactive = true
    var scaleActive = true

    /**
     * Brings both bitmaps to the target size, resizing them in place when they are mutable and
     * in-place scaling is enabled, otherwise replacing them with scaled copies.
     */
    fun resizeBitmaps() {
        if (activeBitmap != null) {
            if (targetSize != null) {
                // A mutable bitmap with scaling enabled gets its width and height set directly,
                // without making a copy.
                if (activeBitmap!!.isMutable && scaleActive) {
                    activeBitmap!!.width = targetSize!!.activeWidth
                    activeBitmap!!.height = targetSize!!.activeHeight
                } else {
                    val width = activeBitmap!!.width
                    val height = activeBitmap!!.height
                    // The scale factors map the current size to the target: a 40x20 bitmap with a
                    // 20x10 target gives 0.5 and 0.5, and createBitmap with filtering returns a
                    // smoothed 20x10 copy.
                    val scaleWidth = targetSize!!.activeWidth.toFloat() / width.toFloat()
                    val scaleHeight = targetSize!!.activeHeight.toFloat() / height.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight)
                    activeBitmap = Bitmap.createBitmap(activeBitmap!!, 0, 0, width, height, matrix, true)
                }
            }

            // The cached sizes are refreshed even when there is no target, so they always match
            // the current bitmap for measuring and drawing.
            activeWidth = activeBitmap!!.width
            activeHeight = activeBitmap!!.height
        }
        if (inactiveBitmap != null) {
            if (targetSize != null) {
                if (inactiveBitmap!!.isMutable && scaleInactive) {
                    inactiveBitmap!!.width = targetSize!!.inactiveWidth
                    inactiveBitmap!!.height = targetSize!!.inactiveHeight
                } else {
                    val width = inactiveBitmap!!.width
                    val height = inactiveBitmap!!.height
                    val scaleWidth = targetSize!!.inactiveWidth.toFloat() / inactiveBitmap!!.width
                    val scaleHeight = targetSize!!.inactiveHeight.toFloat() / inactiveBitmap!!.height
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight)
                    inactiveBitmap = Bitmap.createBitmap(inactiveBitmap!!, 0, 0, width, height, matrix, true)
                }
            }

            inactiveWidth = inactiveBitmap!!.width
            inactiveHeight = inactiveBitmap!!.height
        }
    }

    fun setIndicatorGap(gap: Int) {
        spacing = gap
    }

    /** The dots' pictures: normal for the other pages, checked for the current one. */
    fun setIndicatorDrawable(normalRes: Int, checkedRes: Int) {
        inactiveBitmap = loadDrawableBitmap(context, normalRes)
        activeBitmap = loadDrawableBitmap(context, checkedRes)
        resizeBitmaps()
    }

    fun setIndicatorSize(normalWidth: Int, normalHeight: Int, checkedWidth: Int, checkedHeight: Int) {
        // TargetSize takes the checked (active) size first and then the normal (inactive) size,
        // which is the reverse of this method's parameter order.
        targetSize = TargetSize(checkedWidth, checkedHeight, normalWidth, normalHeight)
        resizeBitmaps()
    }

    /** One dot per page of the pager's adapter; the current dot follows the pager. */
    fun setupWithViewPager(pager: ViewPager2) {
        // The page count is read only once: a null adapter gives zero pages, and later adapter
        // changes are not picked up unless this method is called again.
        pageSize = pager.adapter?.itemCount ?: 0
        val indicator = this
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(positionOffset, position)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }
        })
        // Forces a new measure so the width reflects the new page count.
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn when there is only one page or before both bitmaps are loaded.
        if (pageSize > 1) {
            if (activeBitmap != null && this.inactiveBitmap != null) {
                for (i in 0 until pageSize) {
                    val left: Int
                    val top: Int
                    var bitmap: Bitmap?
                    if (i < currentPosition) {
                        // Dots up to and including the current one sit at steps of inactive width
                        // plus spacing, and every dot is centred vertically.
                        left = (inactiveWidth + spacing) * i
                        top = measuredHeight / 2 - inactiveHeight / 2
                        bitmap = this.inactiveBitmap
                    } else if (i == currentPosition.toInt()) {
                        left = (inactiveWidth + spacing) * i
                        top = measuredHeight / 2 - activeHeight / 2
                        bitmap = activeBitmap
                    } else {
                        // Dots after the current one are pushed right by the wider active dot:
                        // with inactive width 10, active width 30, spacing 5 and current position
                        // 1, dot 0 starts at 0, dot 1 at 15 and dot 2 at 5*2 + 1*10 + 30 = 50.
                        left = (spacing * i + (i - 1) * inactiveWidth) + activeWidth
                        top = measuredHeight / 2 - inactiveHeight / 2
                        bitmap = this.inactiveBitmap
                    }
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, left.toFloat(), top.toFloat(), null as Paint?)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var maxHeight = activeHeight
        if (maxHeight < inactiveHeight) {
            maxHeight = inactiveHeight
        }

        // The width is one inactive step for each page but the last, plus one active dot: three
        // pages with the numbers above give 2*15 + 30 = 60, where the last dot ends. The parent's
        // measure specs are overridden.
        val maxWidth = (pageSize - 1) * (inactiveWidth + spacing) + activeWidth

        setMeasuredDimension(maxWidth, maxHeight)
    }

    companion object {

        /**
         * Loads image resource to a [Bitmap] The image will be an original resource size. You
         * need to scale it manually in order to draw at desired size.
         *
         * @param context A context
         * @return A [Bitmap] of a drawable in the original size
         */
        fun loadDrawableBitmap(context: Context, res: Int): Bitmap? {
            val d = ContextCompat.getDrawable(context, res)
            if (d != null) {
                // Renders the drawable at its intrinsic size in ARGB_8888; a resource that yields
                // no drawable returns null, and createBitmap throws when an intrinsic dimension is
                // not positive.
                val b = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                d.setBounds(0, 0, c.width, c.height)
                d.draw(c)
                return b
            }
            return null
        }
    }
}
