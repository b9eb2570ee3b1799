/*
 * Handles pinch gestures for three kinds of view chosen by kind. Kind 0 turns the pinch into
 * progress on a Loader, kind 1 zooms a ZoomImageView inside its scale limits, and any other kind
 * resizes the crop rectangle of a CropOverlayView. Each onScale branch returns true, so the
 * detector measures the next scale factor from the current span.
 */
package ui.gesture

import android.view.ScaleGestureDetector
import android.view.View
import com.melvora.presentation.cropper.CropOverlayView
import com.bradano.utils.others.ZoomImageView

/**
 * [ScaleGestureDetector.SimpleOnScaleGestureListener] that serves several views, selected by [kind].
 */
class ScaleListener(val target: View, val kind: Int) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(scaleDetector: ScaleGestureDetector): Boolean = when (kind) {
        0 -> {
            val wheel = target as Loader
            wheel.dragging = true
            // Maps the factor around 1 to progress: a factor of 1.1 gives 0.2, and 0.9 gives -0.2.
            wheel.progress = ((scaleDetector.scaleFactor - 1f) * 2f)
            true
        }
        1 -> {
            var scaleFactor = scaleDetector.scaleFactor
            val z = target as ZoomImageView
            var prevScale = z.mSaveScale
            z.mSaveScale *= scaleFactor
            // Clamps the total scale and shrinks this step to match. For example, mSaveScale 2.8
            // with max 3 and factor 1.2 reaches 3.36, so it is set to 3 and the step becomes 3 /
            // 2.8, about 1.071.
            if (z.mSaveScale > z.mMaxScale) {
                z.mSaveScale = z.mMaxScale
                scaleFactor = z.mMaxScale / prevScale
            } else if (z.mSaveScale < z.mMinScale) {
                z.mSaveScale = z.mMinScale
                scaleFactor = z.mMinScale / prevScale
            }

            // While the scaled image fits the view in either dimension, it scales around the view
            // center; otherwise it scales around the pinch focus.
            if (z.origWidth * z.mSaveScale <= z.viewWidth
                || z.origHeight * z.mSaveScale <= z.viewHeight
            ) z.mMatrix!!.postScale(
                scaleFactor,
                scaleFactor,
                z.viewWidth / 2.toFloat(),
                z.viewHeight / 2.toFloat()
            )
            else z.mMatrix!!.postScale(
                scaleFactor,
                scaleFactor,
                scaleDetector.focusX,
                scaleDetector.focusY
            )
            z.refresh()
            true
        }
        else -> {
            val overlay = target as CropOverlayView
            val rect = overlay.g.currentRect()
            val focusX = scaleDetector.focusX
            val focusY = scaleDetector.focusY
            // Builds a rectangle centered on the focus, sized by the finger span: focus (200, 300)
            // with spans 100 and 80 gives (150, 260, 250, 340).
            val offsetX: Float = scaleDetector.currentSpanX / 2f
            val offsetY: Float = scaleDetector.currentSpanY / 2f
            val left = focusX - offsetX
            val top = focusY - offsetY
            val right = focusX + offsetX
            val bottom = focusY + offsetY
            // The rectangle is applied only when it has positive width and lies inside the crop
            // bounds and the scaled content size; otherwise the pinch changes nothing.
            if (left < right && top <= bottom && left >= 0) {
                val cropHelper = overlay.g
                if (right <= minOf(cropHelper.boundRight, cropHelper.contentWidth / cropHelper.scaleX) &&
                    top >= 0 &&
                    bottom <= minOf(cropHelper.boundBottom, cropHelper.contentHeight / cropHelper.scaleY)
                ) {
                    rect.set(left, top, right, bottom)
                    cropHelper.applyRect(rect)
                    overlay.invalidate()
                }
            }
            true
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = when (kind) {
        1 -> { (target as ZoomImageView).setMode(2); true }
        else -> super.onScaleBegin(detector)
    }
}
