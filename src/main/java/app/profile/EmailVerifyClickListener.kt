/*
 * Turns a click on the verification screen into one of three actions chosen by the constructor's
 * action value. The resend branch starts SMS user consent, then builds an EncryptionData object
 * holding the email and the device token in positions that depend on activity.verifyType. It
 * serializes that object with Gson, encrypts it and passes it to activity.sendOtpRequest. The
 * submit branch calls submitRegistration only when every OTP box is filled; otherwise it posts a
 * VerifyUiUpdate with the localized fill-OTP label to the EventBus.
 */
package app.profile

import android.view.View
import app.crypto.AppUtils.Companion.encryptAes
import app.error.VerifyUiUpdate
import app.events.EventBus
import app.util.AppUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.bradano.models.utils.EncryptionData
import com.bradano.profile.EmailVerifyActivity

/**
 * Click handling for `EmailVerifyActivity`: [action] 0 goes back, 1 requests the OTP again,
 * any other value submits the entered OTP.
 */
class EmailVerifyClickListener(private val activity: EmailVerifyActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // Passing null as the sender to startSmsUserConsent asks for consent on a message
                // from any sender.
                val mClient = SmsRetriever.getClient(activity)
                // Add this call to the SmsRetrieverClient object
                mClient.startSmsUserConsent(null)
                // For verifyType 0, activity.email is the twentieth argument and "1" the
                // twenty-third; for type 1 the email is the sixteenth and "0" the twenty-third.
                // Both put the device token last, and any other type sends no request at all.
                when (activity.verifyType) {
                    0 -> {
                        activity.sendOtpRequest(2, encryptAes(Gson().toJson(
                            EncryptionData(
                                null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, activity.email,
                            null, null, "1",
                            null, AppUtils.getDeviceToken(activity)
                            )
                        )))
                    }
                    1 -> {
                        activity.sendOtpRequest(2, encryptAes(Gson().toJson(
                            EncryptionData(
                                null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, activity.email,
                            null, null, null, null, null, null, "0",
                            null, AppUtils.getDeviceToken(activity)
                            )
                        )))
                    }
                    else -> {}
                }
            }
            else -> {
                // allFilled receives the same editTextList that is then submitted, so a submitted
                // OTP never has an empty box.
                if (EmailVerifyActivity.allFilled(activity.editTextList)) {
                    activity.submitRegistration(activity.editTextList)
                } else {
                    val ResponseMessage = AppUtils.getLabel(activity, "reg_fill_otp")
                    EventBus.post(VerifyUiUpdate(2, activity, false, true, ResponseMessage))
                }
            }
        }
    }
}
