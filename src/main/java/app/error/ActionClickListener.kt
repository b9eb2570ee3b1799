/*
 * Handles taps on the OTP verification screen, picking one of four actions by mode: 0 goes back, 1
 * skips verification, 2 asks for a new code, and any other value submits the entered OTP. It reads
 * fields from the fragment it wraps and calls into it. Validation errors are shown by posting a
 * VerifyUiUpdate through MainThread, not by changing views here.
 */
package app.error

import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.bradano.models.utils.EncryptionData
import app.crypto.AppUtils as CryptoUtils
import com.google.gson.Gson
import app.events.EventBus as MainThread
import java.util.HashMap

class ActionClickListener(
    val fragment: OtpVerificationFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.signUpActivity.onBackPressed()
            }
            1 -> {
                val mapSkip = HashMap<String, String>()
                mapSkip["from"] = "OTP Verify"
                mapSkip["from_page"] = "OTP Verify"
                AnalyticsEvents.trackScreenEvent(fragment.requireContext(), "skip", mapSkip)
                // Skip logs its analytics event first. After a splash launch it proceeds with
                // true; otherwise it only closes the sign-up activity.
                if (fragment.signUpActivity.isSplash) {
                    fragment.signUpActivity.proceed(true)
                } else {
                    fragment.signUpActivity.finish()
                }
            }
            2 -> {
                // Starts SMS User Consent with a null sender, so a message from any number can be
                // offered. The payload is then serialised with Gson, AES-encrypted and passed to
                // callVerifyApi with 2.
                SmsRetriever.getClient(fragment.requireActivity()).startSmsUserConsent(null)
                val gson = Gson()
                val data = EncryptionData(
                    mobile_number = fragment.mobile,
                    versioncode = "0",
                    registration_id = AppUtils.getDeviceToken(fragment.requireContext())
                )
                val sendData = gson.toJson(data)
                val encryptedData = CryptoUtils.encryptAes(sendData)
                fragment.callVerifyApi(2, encryptedData)
            }
            else -> {
                if (OtpVerificationFragment.allEditTextsFilled(fragment.editTextList)) {
                    fragment.submitOtp(fragment.editTextList)
                } else {
                    // If any field is empty nothing is submitted. The kind 0 update hides
                    // send-again, shows the fill-OTP label and applies error styling.
                    val msg = AppUtils.getLabel(fragment.requireActivity(), "reg_fill_otp")
                    MainThread.post(VerifyUiUpdate(0, fragment, false, true, msg))
                }
            }
        }
    }
}
