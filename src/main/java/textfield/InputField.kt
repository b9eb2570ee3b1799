package textfield

import android.view.View
import android.widget.EditText

/** A text field's clear icon ([iconView]); [animateIcon] fades it in or out. */
class InputField(@JvmField val iconView: View) {
    /** The field the icon clears. */
    @JvmField
    var editText: EditText? = null

    /** After a clear the icon follows the (now empty) text. */
    fun notifyCleared() {
        animateIcon(!editText?.text.isNullOrEmpty())
    }

    fun animateIcon(show: Boolean) {
        iconView.animate().alpha(if (show) 1f else 0f).start()
    }
}
