/*
 * Handles the server reply to an OTP request made from the profile edit screen and is passed to
 * ResponseChecker.check as its callback. It dismisses the progress dialog, logs the timing, then
 * parses the body as JSON: first after AES decryption and, if that throws, from the raw response
 * body. On a true status it shows the server message and opens EmailVerifyActivity for a result
 * with request code 7, passing either the mobile or the email field. A false status shows only the
 * message.
 */
package app.profile

import android.content.Intent
import android.util.Log
import app.crypto.AppUtils.Companion.decryptAes
import app.crypto.AppUtils.Companion.deriveIv
import app.crypto.AppUtils.Companion.deriveKey
import app.util.AppUtils
import com.bradano.profile.EditProfileActivity
import com.bradano.profile.EmailVerifyActivity
import retrofit2.Response

class EmailVerifyNavCallback(
    private val activity: EditProfileActivity,
    private val response: Response<String>,
    private val useMobile: Boolean
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(isSuccess: Boolean, errorMessage: String?, bodyString: String?) {
        activity.progressDialog?.dismiss()
        Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
        if (isSuccess && bodyString != null) {
            try {
                val strResponse = try {
                    org.json.JSONObject(decryptAes(bodyString, deriveKey(), deriveIv()))
                } catch (e: Exception) {
                    // The fallback reads response.body() rather than bodyString. A null body
                    // throws here, and the outer catch shows the generic error label.
                    org.json.JSONObject(response.body()!!)
                }
                Log.d("jsonrespone", strResponse.toString())
                if (strResponse.getBoolean("status")) {
                    AppUtils.showSnackbar(activity, strResponse.getString("message"))
                    try {
                        if (useMobile) {
                            val intent = Intent(activity, EmailVerifyActivity::class.java)
                            // The mobile number is sent under the "email" key together with type
                            // 1. The email path below sets no type extra.
                            intent.putExtra("email", activity.mobileEt.text.toString().trim())
                                .putExtra("type", 1)
                            activity.startActivityForResult(intent, 7)
                        } else {
                            val intent = Intent(activity, EmailVerifyActivity::class.java)
                            intent.putExtra("email", activity.emailEt.text.toString().trim())
                            activity.startActivityForResult(intent, 7)
                        }
                    } catch (e: Exception) {
                        AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "something_went_wrong"))
                    }
                } else {
                    AppUtils.showSnackbar(activity, strResponse.getString("message"))
                }
            } catch (e: Exception) {
                AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "something_went_wrong"))
            }
        } else {
            // A failed call or a null body shows the no-data label; errorMessage is not used.
            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "no_data_found"))
        }
    }
}
