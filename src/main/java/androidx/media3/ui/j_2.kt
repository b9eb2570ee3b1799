package androidx.media3.ui

import android.animation.ValueAnimator

/** The overflow bar of [controlView]: [q] slides it in, [r] slides it out. */
class j_2(
    @JvmField val controlView: PlayerControlView,
    @JvmField val q: ValueAnimator,
    @JvmField val r: ValueAnimator
) {
    // Setting the show timeout again restarts the control's hide timer while it is fully shown.
    fun g() {
        controlView.showTimeoutMs = controlView.showTimeoutMs
    }
}
