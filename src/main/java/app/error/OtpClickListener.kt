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
     * other type moves on to home, or to the subscription screen when it was asked for.
     */
    override fun onClick(view: View) {
        var intent: Intent
        when (type) {
            0 -> {
                intent =
                    Intent(fragment.activity, EditProfileActivity::class.java)
                        .putExtra("signup", 1)
                fragment.startActivity(intent)
                fragment.activity.finish()
            }

            else -> {
                fragment.activity.proceed(!fragment.activity.redirectToSubscription)
            }
        }
    }
}
