/*
 * Moves focus back one OTP field when backspace is pressed in an empty field. The target is the
 * OTP fragment in mode 0 and the email verification activity in any other mode. Each listener
 * serves one field, named by its index in the target's editTextList. The target must match the
 * mode, or the cast in onKey throws.
 */
package app.error

import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.bradano.R
import com.bradano.profile.EmailVerifyActivity

class BackspaceKeyListener : View.OnKeyListener {
    val index: Int
    val editText: TextInputEditText
    val target: Any
    val mode: Int

    /**
     * index must be a valid position in the target's editTextList, and editText is the field whose
     * emptiness is checked.
     */
    constructor(index: Int, editText: TextInputEditText, target: Any, mode: Int) {
        this.mode = mode
        this.target = target
        this.index = index
        this.editText = editText
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val i = index
        return when (mode) {
            0 -> {
                val f = target as OtpVerificationFragment
                // Only a DEL key-down in an empty field after the first one counts. Example: with
                // field 3 empty, backspace restores field 3's normal shape and black text, focuses
                // field 2 and returns true to consume the key. At index 0, or with text present,
                // it returns false so the field handles the key itself.
                if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.action == KeyEvent.ACTION_DOWN
                    && index > 0 && editText.text.toString().length == 0
                ) {
                    f.editTextList[index].background = f.resources.getDrawable(R.drawable.bg_otp_field_shape)
                    f.editTextList[index].setTextColor(f.resources.getColor(R.color.black_text))
                    f.editTextList[i - 1].requestFocus()
                    true
                } else false
            }
            else -> {
                // Same rule as mode 0, applied to the email verification activity's fields.
                val f = target as EmailVerifyActivity
                if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.action == KeyEvent.ACTION_DOWN
                    && index > 0 && editText.text.toString().length == 0
                ) {
                    f.editTextList[index].background = f.resources.getDrawable(R.drawable.bg_otp_field_shape)
                    f.editTextList[index].setTextColor(f.resources.getColor(R.color.black_text))
                    f.editTextList[i - 1].requestFocus()
                    true
                } else false
            }
        }
    }
}
