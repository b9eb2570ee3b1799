/*
 * Reads the number the user picked in the phone number hint picker from the returned intent
 * through the Identity sign-in client and writes it into the sign-up form's mobile field; a
 * failure to read the result, or to start the picker, is only logged.
 */
package app.error

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.OnFailureListener

class PhoneHintResultListener(
    fragment: SignUpFragment
) : ActivityResultCallback<ActivityResult>,
    OnFailureListener {

        val signUpFragment: SignUpFragment

        init {
            signUpFragment = fragment
        }

        override fun onActivityResult(activityResult: ActivityResult) {
            try {
                // Any exception from reading the intent is caught below and only logged, leaving
                // the field unchanged; on success "+91 98765-43210" becomes "919876543210" and
                // then "9876543210".
                val phoneNumber: String = Identity.getSignInClient(signUpFragment.getSignUpActivity())
                    .getPhoneNumberFromIntent(activityResult.data)
                // Keep only the digits and at most the last ten of them
                signUpFragment.binding!!.mobileEt
                    .setText(phoneNumber
                        .replace(
                            "\\D+".toRegex(),
                            ""
                        )
                        .takeLast(10)
                    )
            } catch (e: Exception) {
                Log.e(signUpFragment.logTag, "Phone Number Hint failed")
            }
        }


        override fun onFailure(e: Exception) {
            Log.e(signUpFragment.logTag, "$e Phone Number Hint failed1")
        }
    }
