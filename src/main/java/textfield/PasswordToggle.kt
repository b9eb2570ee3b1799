package textfield

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.android.material.internal.CheckableImageButton

/**
 * A password field's show/hide icon: [textView] is the field, [refreshState] checks the icon while
 * the password is shown.
 */
class PasswordToggle(@JvmField val textView: EditText?, @JvmField val iconView: CheckableImageButton) {
    fun refreshState() {
        iconView.isChecked = textView != null && textView.transformationMethod !is PasswordTransformationMethod
    }
}
