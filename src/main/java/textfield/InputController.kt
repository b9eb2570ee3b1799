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

    /** The end icon's click: shows the dropdown when it is hidden, hides it when it shows. */
    fun reset() {
        if (autoCompleteView.isPopupShowing) {
            autoCompleteView.dismissDropDown()
        } else {
            autoCompleteView.requestFocus()
            autoCompleteView.showDropDown()
        }
        popupShowing = autoCompleteView.isPopupShowing
        setEndIconChecked(popupShowing)
    }

    fun setEndIconChecked(checked: Boolean) {
        endIconView.isChecked = checked
    }
}
