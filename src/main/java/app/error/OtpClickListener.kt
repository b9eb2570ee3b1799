package app.error

import android.content.Intent
import android.view.View
import com.bradano.profile.EditProfileActivity

class OtpClickListener(private val fragment: RegistrationSuccessFragment,
    private val type: Int
) :
    View.OnClickListener {
    /**
     * Type 0 opens profile editing with the "signup" extra set to 1 and finishes sign-up; every
     * other type flips the activity's toggle state.
     */
    override fun onClick(view: View) {
        var intent: Intent
        when (type) {
            0 -> {
                intent =
                    Intent(fragment.getSignUpActivity(), EditProfileActivity::class.java)
                        .putExtra("signup", 1)
                fragment.startActivity(intent)
                fragment.getSignUpActivity().finish()
            }

            else -> {
                fragment.getSignUpActivity().updateToggleState(!fragment.getSignUpActivity().toggleState)
            }
        }
    }
}
