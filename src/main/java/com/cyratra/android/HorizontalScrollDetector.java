/*
 * Gesture listener that records whether the latest scroll gesture was mostly horizontal, for other
 * code to read from the horizontal field.
 */
package com.cyratra.android;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class HorizontalScrollDetector extends GestureDetector.SimpleOnGestureListener {
    /**
     * Keeps its last value when either event is null.
     */
    public boolean horizontal = false;

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f6) {
        if (motionEvent != null && motionEvent2 != null) {
            // The y difference is start minus end, so upward movement is positive. For example,
            // start (0,0) and end (10,5) give atan2(-5,10) ≈ -26.6°, which is horizontal; end
            // (3,10) gives ≈ -73°, which is not.
            float degrees = (float) Math.toDegrees(Math.atan2(motionEvent.getY() - motionEvent2.getY(), motionEvent2.getX() - motionEvent.getX()));
            // Horizontal when the swipe angle lies within 45 degrees of the x axis
            boolean z = true;
            // atan2 stays within ±180, so the result is horizontal for -45 < deg ≤ 45, 135 ≤ deg ≤
            // 180 and -180 ≤ deg < -135. Exactly 45° counts as horizontal; -45° does not.
            if ((degrees <= -45.0f || degrees > 45.0f) && ((degrees < 135.0f || degrees > 180.0f) && (degrees >= -135.0f || degrees < -180.0f))) {
                z = false;
            }
            this.horizontal = z;
        }
        // The event is reported as not consumed.
        return false;
    }
}
