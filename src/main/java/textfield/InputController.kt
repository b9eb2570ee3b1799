package textfield

import android.widget.AutoCompleteTextView
import com.google.android.material.internal.CheckableImageButton

/**
 * A dropdown text field: [autoCompleteView] with its popup, and the checkable end icon
 * ([endIconView]) that follows whether the popup is showing.
 */
class InputController(
    @JvmField val autoCompleteView: AutoCompleteTextView,
    @JvmField val endIconView: CheckableImageButton,
) {
    @JvmField
    var popupShowing = false

    fun setEndIconChecked(checked: Boolean) {
        endIconView.isChecked = checked
    }
}
