/*
 * Passes the message of an accepted SMS consent result to the activity's extractOtp; a cancelled
 * result, or one without data, does nothing.
 */
package app.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bradano.profile.EmailVerifyActivity

/**
 * SMS consent result of EmailVerifyActivity: an accepted message is passed to extractOtp.
 */
class ResultHandler(private val activity: EmailVerifyActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // If the message extra is absent, getStringExtra yields null, and that null is passed
            // on.
            activity.extractOtp(result.data!!.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"))
        }
    }
}
