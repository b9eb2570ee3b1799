/*
 * Handles the login API reply for the sign-up screen once the response check has run: it dismisses
 * the progress dialog, logs timing, decodes the body and then either stores the session or shows a
 * message. The body is first decrypted with AES under a derived key and IV, and otherwise read as
 * plain JSON. A true status saves the JWT, the logged-in flag and the user details, sends
 * analytics, and then either lets the activity proceed or opens RegistrationSuccessFragment. A
 * failure at any step ends in a snackbar.
 */
package app.error

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import app.crypto.AppUtils as CryptoUtils
import com.google.gson.Gson as JsonSerializer
import app.navigation.FragmentNavigator
import retrofit2.Response as ApiResponse
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.models.profile.UserDetails
import org.json.JSONObject
import java.util.HashMap

/**
 * Implemented as a function type so it can be passed straight to ResponseChecker.check. response
 * is kept for timing and for the plain-body fallback, and mobile becomes the argument of the
 * registration screen.
 */
class LoginResultHandler(
    private val fragment: SignUpFragment,
    private val response: ApiResponse<String>,
    private val isFacebook: Boolean,
    private val mobile: String
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?, responseBodyRaw: String?) {
        fragment.progressDialog?.dismiss()

        val timeTook = AppUtils.formatResponseTiming(response)
        Log.d("ResponseTime", timeTook)

        if (success && responseBodyRaw != null) {
            try {
                // If decryption, or parsing of the decrypted text, throws, the raw body from
                // response is parsed instead. If that also fails, the outer catch shows the
                // generic error.
                val jsonObject = try {
                    // First decrypt response
                    val decryptedString = CryptoUtils.decryptAes(
                        responseBodyRaw,
                        CryptoUtils.deriveKey(),
                        CryptoUtils.deriveIv()
                    )
                    JSONObject(decryptedString)
                } catch (e: Exception) {
                    JSONObject(response.body() as String)
                }
                // The full response carries the JWT, so only the status is logged
                Log.d("jsonrespone", "status=" + jsonObject.optBoolean("status"))
                if (jsonObject.getBoolean("status")) {
                    // Records the login channel on the activity. The analytics event below reads
                    // it again, so it must be set before the event is built.
                    if (isFacebook) {
                        fragment.getSignUpActivity().from = "facebook"
                    } else {
                        fragment.getSignUpActivity().from = "google"
                    }
                    val data = jsonObject.getJSONObject("data")
                    // Falls back to ArticleStyles.emptyValue when data has no jwt key. That value
                    // is still saved, and the user is still marked logged in.
                    var jwt = ArticleStyles.emptyValue
                    if (data.has("jwt")) {
                        jwt = data.getString("jwt")
                    }
                    AppUtils.saveJwt(jwt)
                    AppUtils.setLoggedIn(true)
                    val dataObject = jsonObject.getJSONObject("data")
                    // The whole data object is mapped onto UserDetails with Gson, so its keys must
                    // match the model's field names.
                    val userDetails =
                        JsonSerializer().fromJson(dataObject.toString(), UserDetails::class.java) as UserDetails
                    AppUtils.saveUserDetails(userDetails)
                    AppUtils.updateCleverTapUser(fragment.requireActivity(), false)
                    // Track reg successfull
                    val eventMap = HashMap<String, String>().apply {
                        put("registration_type", fragment.getSignUpActivity().from)
                    }
                    AnalyticsEvents.sendCustomerEvent(20, "", "when user successfully logs in each time.", eventMap, fragment.requireContext())
                    // Check if the user is already registered
                    if (userDetails.is_registered == "1") {
                        fragment.getSignUpActivity().proceed(false)
                    } else {
                        val gotoFragment = RegistrationSuccessFragment()
                        val args = Bundle()
                        args.putSerializable("mobile", mobile)
                        gotoFragment.arguments = args
                        FragmentNavigator.addFragment(fragment.getSignUpActivity(), gotoFragment, (fragment.requireView().parent as ViewGroup).id, true)
                    }
                } else {
                    // A false status shows the server's message. A missing message key throws and
                    // falls to the catch below.
                    AppUtils.showSnackbar(fragment.requireActivity(), jsonObject.getString("message"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.showSnackbar(
                    fragment.requireActivity(),
                    AppUtils.getLabel(fragment.requireActivity(), "something_went_wrong")
                )
            }
        } else {
            AppUtils.showSnackbar(
                fragment.requireActivity(),
                AppUtils.getLabel(fragment.requireActivity(), "something_went_wrong")
            )
        }
    }
}
