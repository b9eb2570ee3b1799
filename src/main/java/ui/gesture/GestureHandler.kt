/*
 * Routes gesture callbacks to one of several targets chosen by the integer kind, casting target to
 * the type that kind expects; any callback a kind does not handle falls back to the base listener.
 * Kind 0 turns scrolls into a normalized delta on a ScrollTracker, kind 1 records taps and long
 * presses on an AdsLayoutHolder, kind 2 consumes downs and opens a short on a confirmed single
 * tap, and kinds 3 and 4 slide a view out on a horizontal fling. A kind paired with the wrong
 * target type fails with ClassCastException at the cast.
 */
package ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import com.bradano.shorts.activities.ShortsActivity
import feed.ShortsTapTarget
import gestures.GestureType
import kotlin.math.abs
import slide.SecondarySlideHost
import slide.SlideAnimationListener
import slide.SlideHost

/**
 * [GestureDetector.SimpleOnGestureListener] that serves several targets, selected by [kind].
 */
class GestureHandler(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Moves the host's slideView 50dp right when isLeft is true, or 50dp left otherwise, while
     * fading it to transparent over 300 ms. Kind 3 expects a SlideHost and passes 0 to
     * SlideAnimationListener; every other kind expects a SecondarySlideHost and passes 1.
     */
    fun animateSlide(isLeft: Boolean) {
        when (kind) {
            3 -> {
                val appAnimation = AnimationSet(true)
                val slide = target as SlideHost
                appAnimation.addAnimation(
                    if (isLeft) TranslateAnimation(0F, slide.dpToPx(50).toFloat(), 0F, 0F)
                    else TranslateAnimation(0F, -slide.dpToPx(50).toFloat(), 0F, 0F)
                )
                appAnimation.addAnimation(AlphaAnimation(1F, 0F))
                appAnimation.duration = 300
                // fillAfter with isFillEnabled keeps the view at its shifted, transparent end
                // state instead of snapping back when the animation ends.
                appAnimation.fillAfter = true
                appAnimation.isFillEnabled = true
                appAnimation.setAnimationListener(SlideAnimationListener(this, 0))
                slide.slideView.startAnimation(appAnimation)
            }
            else -> {
                val appAnimation = AnimationSet(true)
                val slide = target as SecondarySlideHost
                appAnimation.addAnimation(
                    if (isLeft) TranslateAnimation(0F, slide.dpToPx(50).toFloat(), 0F, 0F)
                    else TranslateAnimation(0F, -slide.dpToPx(50).toFloat(), 0F, 0F)
                )
                appAnimation.addAnimation(AlphaAnimation(1F, 0F))
                appAnimation.duration = 300
                appAnimation.fillAfter = true
                appAnimation.isFillEnabled = true
                appAnimation.setAnimationListener(SlideAnimationListener(this, 1))
                slide.slideView.startAnimation(appAnimation)
            }
        }
    }

    /**
     * Returning true claims the gesture, so a caller that returns this from onTouchEvent keeps
     * getting the later events that flings and single taps need.
     */
    override fun onDown(e: MotionEvent): Boolean = when (kind) {
        2, 4 -> true
        else -> super.onDown(e)
    }

    override fun onLongPress(e: MotionEvent?) = when (kind) {
        1 -> {
            (target as AdsLayoutHolder).pressed = true
            (target as AdsLayoutHolder).setGestureType(GestureType.LONG_TAP)
        }
        else -> super.onLongPress(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = when (kind) {
        0 -> {
            ScrollTracker.logger.log(
                1,
                "onScroll:",
                "distanceX=$distanceX",
                "distanceY=$distanceY"
            )
            var ret = false
            // With either event null it returns false and leaves the tracker unchanged.
            if (e1 != null && e2 != null) {
                var isHorizontal: Boolean
                val tracker = target as ScrollTracker
                // The same start point means the same gesture, so the direction fixed at its first
                // scroll is reused; otherwise direction comes from the larger distance axis, with
                // ties going horizontal, and the new start point is stored.
                if (e1.x == tracker.points[0].x && e1.y == tracker.points[0].y) {
                    isHorizontal = tracker.getGestureType() === GestureType.SCROLL_HORIZONTAL
                } else {
                    isHorizontal = abs(distanceX) >= abs(distanceY)
                    tracker.gestureType =
                        if (isHorizontal) GestureType.SCROLL_HORIZONTAL else GestureType.SCROLL_VERTICAL
                    tracker.points.get(0).set(e1.x, e1.y)
                }
                tracker.points.get(1).set(e2.x, e2.y)
                // Delta is the step as a fraction of the tracker's size. Since distanceX is the
                // previous x minus the current x, dragging right 30 px on a 600 px wide tracker
                // gives -30/600 = -0.05, negated to 0.05; vertical deltas are not negated.
                tracker.delta = if (isHorizontal) distanceX / tracker.width else distanceY / tracker.height
                tracker.delta = if (isHorizontal) -tracker.delta else tracker.delta
                tracker.scrolling = true
                ret = true
            }
            ret
        }
        else -> super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = when (kind) {
        3, 4 -> {
            // A fling needs over 120 px of horizontal travel and over 200 px/s. For example, e1.x
            // 400 and e2.x 250 with velocityX -900 is a leftward fling and calls
            // animateSlide(false).
            if (e1.x - e2.x > 120 && Math.abs(velocityX) > 200) {
                animateSlide(false); true
            } else if (e2.x - e1.x > 120 && Math.abs(velocityX) > 200) {
                animateSlide(true); true
            } else false
        }
        2 -> {
            // Kind 2 returns false on every path, including when an exception is caught.
            try { if (abs(e2.x - e1.x) > abs(e2.y - e1.y) && abs(e2.x - e1.x) > 10) abs(velocityX); false }
            catch (e: Exception) { e.printStackTrace(); false }
        }
        else -> super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = when (kind) {
        2 -> {
        val handler2 = target as ShortsTapTarget
        // Opens the item at position through the owner's ShortsActivity, passing "53" when the tap
        // target's kind is 0 and "52" for any other kind.
        if (handler2.kind == 0) (handler2.owner.listener as ShortsActivity).openShort(
            handler2.item,
            "53",
            handler2.position
        ) else (handler2.owner.listener as ShortsActivity).openShort(
            handler2.item,
            "52",
            handler2.position
        )
        true
        }
        else -> super.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean = when (kind) {
        // Marks the holder pressed with TAP, just as onLongPress marks it with LONG_TAP for kind
        // 1.
        1 -> {
            (target as AdsLayoutHolder).pressed = true
            (target as AdsLayoutHolder).setGestureType(GestureType.TAP)
            true
        }
        else -> super.onSingleTapUp(e)
    }
}
