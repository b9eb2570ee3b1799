package app.snackbar

import android.view.View
import android.view.ViewGroup

/**
 * A bar shown over the bottom of the screen. The window's bottom, left and right insets are kept
 * and added to the bar's own margins.
 */
class TransientBar(@JvmField val view: View) {

    private val baseMargins: IntArray? = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        intArrayOf(it.leftMargin, it.rightMargin, it.bottomMargin)
    }

    @JvmField
    var extraBottomInset = 0

    @JvmField
    var extraLeftInset = 0

    @JvmField
    var extraRightInset = 0

    fun updateMargins() {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val base = baseMargins ?: return
        params.leftMargin = base[0] + extraLeftInset
        params.rightMargin = base[1] + extraRightInset
        params.bottomMargin = base[2] + extraBottomInset
        view.requestLayout()
    }
}
