/*
 * Shows or hides one of two get-OTP links on the profile edit screen as the user types into the
 * matching field; of the three callbacks, only onTextChanged does anything.
 */
package app.profile

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bradano.profile.EditProfileActivity

/** `action`: 0 toggles getOtpTv, anything else mobileGetOtpTv, shown while the text is not empty. */
class OtpVisibilityWatcher(
    private val activity: EditProfileActivity,
    private val action: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (action) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (action) {
            // Null or empty text hides the link with GONE, so it takes no layout space; typing any
            // single character makes it visible again.
            0 -> if (s != null && s.isNotEmpty()) activity.getOtpTv.visibility = View.VISIBLE
                else activity.getOtpTv.visibility = View.GONE
            else -> if (s != null && s.isNotEmpty()) activity.mobileGetOtpTv.visibility = View.VISIBLE
                else activity.mobileGetOtpTv.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (action) {
            0 -> {}
            else -> {}
        }
    }
}
