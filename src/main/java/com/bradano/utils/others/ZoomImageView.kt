/*
 * Displays a drawable through an image matrix: on measure it fits and centres the image while
 * unzoomed, and every touch goes to a scale detector whose listener changes the matrix and the
 * mode. refresh pushes the matrix to the view.
 */
package com.bradano.utils.others

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import ui.gesture.ScaleListener

/**
 * An image view the user can pinch to zoom; [ScaleListener] (kind 1) scales [mMatrix] between
 * [mMinScale] and [mMaxScale] and calls [refresh].
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var mMatrix: Matrix? = Matrix()
    var mSaveScale = 1f
    var mMinScale = 1f
    var mMaxScale = 4f
    var origWidth = 0f
    var origHeight = 0f
    var viewWidth = 0
    var viewHeight = 0
    // touch mode: 0 none, 1 drag, 2 zoom (ScaleListener sets 2 when a pinch begins)
    private var touchMode = 0
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this, 1))

    init {
        // MATRIX is needed for imageMatrix to be applied at all.
        scaleType = ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        val d = drawable
        // Only while unzoomed, so a new measure pass does not undo a pinch; drawables without a
        // positive size are skipped. For example, with a 1080x1920 view and a 2000x1000 image,
        // scale = min(0.54, 1.92) = 0.54, the image becomes 1080x540, and it is moved down by 690.
        if (mSaveScale == 1f && d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            // Fit the image in the view, centred.
            val scale = minOf(viewWidth.toFloat() / d.intrinsicWidth, viewHeight.toFloat() / d.intrinsicHeight)
            origWidth = d.intrinsicWidth * scale
            origHeight = d.intrinsicHeight * scale
            mMatrix!!.setScale(scale, scale)
            mMatrix!!.postTranslate((viewWidth - origWidth) / 2f, (viewHeight - origHeight) / 2f)
            refresh()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Always consuming keeps the whole gesture coming to this view.
        return true
    }

    fun setMode(mode: Int) {
        touchMode = mode
    }

    fun refresh() {
        imageMatrix = mMatrix
        invalidate()
    }
}
