package app.view

import android.view.View

/**
 * View's transition alpha. On platforms without it the calls throw NoSuchMethodError, which
 * CleverTapUtils catches and then falls back to View.alpha.
 */
object TransitionAlpha {
    @JvmStatic
    fun getAlpha(view: View): Float = view.transitionAlpha

    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }
}
