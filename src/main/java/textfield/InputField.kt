package textfield

import android.view.View

/** A text field's clear icon ([iconView]); [animateIcon] fades it in or out. */
class InputField(@JvmField val iconView: View) {
    fun animateIcon(show: Boolean) {
        iconView.animate().alpha(if (show) 1f else 0f).start()
    }
}
