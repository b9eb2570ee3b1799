/*
 * Turns a verification response into session state and UI changes, for the OTP fragment in mode 0
 * or the email verification activity in any other mode. It is called as a three-argument function
 * and first dismisses the target's progress dialog. It then decrypts the body and parses it as
 * JSON. A false status posts an error VerifyUiUpdate. A true status with type 1 completes
 * verification, and any other type is handled as a resent code. Exceptions raised while decoding
 * or handling the JSON end in the "something_went_wrong" label, posted through MainThread.
 */
package app.error

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.models.profile.UserDetails
import com.bradano.profile.EmailVerifyActivity
import app.crypto.AppUtils as CryptoUtils
import com.google.gson.Gson
import retrofit2.Response
import app.navigation.FragmentNavigator
import org.json.JSONObject
import app.events.EventBus as MainThread
import java.util.HashMap

/**
 * target must be an OtpVerificationFragment when mode is 0 and an EmailVerifyActivity otherwise,
 * or the cast in invoke throws. type 1 marks a verification response and any other value a resend.
 * response is kept for the timing log and as the fallback body.
 */
class ResponseCallback(
    val target: Any,
    val response: Response<*>,
    val type: Int,
    val mode: Int
) : Function3<Boolean, String?, String?, Unit> {

    override fun invoke(success: Boolean, message: String?, encrypted: String?) {
        when (mode) {
            0 -> {
                val f = target as OtpVerificationFragment
                // Dismissed before any branch, so the dialog closes whatever the outcome.
                f.progressDialog?.dismiss()
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                // A failed call or a null body skips parsing and goes straight to the generic
                // error at the end.
                if (success && encrypted != null) {
                    try {
                        // Decrypts with the key and IV from CryptoUtils. If decryption or parsing
                        // throws, the raw body is parsed instead. A body that is not a String, or
                        // not JSON, throws into the outer catch.
                        val json = try {
                            val data = CryptoUtils.decryptAes(
                                encrypted,
                                CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                            )
                            JSONObject(data)
                        } catch (_: Exception) {
                            // Fall back to the plain response body when it cannot be decrypted
                            JSONObject(response.body() as String)
                        }
                        // A missing status key makes getBoolean throw, which lands in the outer
                        // catch with the generic label.
                        if (json.getBoolean("status") == false) {
                            f.sendVerifiedEvent("false")
                            // When data.resend is "1", the update keeps send-again visible with
                            // error styling. The return then skips disabling the fragment. A
                            // missing, empty or different resend value falls through.
                            if (json.optJSONObject("data") != null && json.getJSONObject("data")
                                    .has("resend") && !TextUtils.isEmpty(json.getJSONObject("data").getString("resend")) && json.getJSONObject(
                                    "data"
                                ).getString("resend").equals("1")
                            ) {
                                MainThread.post(VerifyUiUpdate(0, f, true, true, json.getString("message")))
                                return
                            }
                            // This flag is what the resend branch later reports through
                            // sendResendEvent.
                            f.enabled = false
                            MainThread.post(
                                VerifyUiUpdate(
                                    0,
                                    f,
                                    false,
                                    true,
                                    json.getString("message")
                                )
                            )
                        } else {
                            try {
                                // type 1 answers a verification; any other type answers a request
                                // for a new code.
                                if (type == 1) {
                                    val dataObj = json.getJSONObject("data")
                                    if (dataObj.has("jwt")) {
                                        // Without a jwt field, ArticleStyles.emptyValue is passed
                                        // instead, so saveJwt runs in both cases.
                                        AppUtils.saveJwt(dataObj.getString("jwt"))
                                    } else {
                                        AppUtils.saveJwt(ArticleStyles.emptyValue)
                                    }
                                    // The logged-in flag is set before user_details is read. If
                                    // that object is missing, getJSONObject throws and the catch
                                    // posts the generic label, and nothing here reverts the token
                                    // or the flag.
                                    AppUtils.setLoggedIn(true)
                                    val userDetails = Gson()
                                        .fromJson(
                                            dataObj.getJSONObject("user_details").toString(),
                                            UserDetails::class.java
                                        )
                                    AppUtils.saveUserDetails(userDetails)
                                    AppUtils.updateCleverTapUser(
                                        f.requireActivity(), false
                                    )
                                    f.sendVerifiedEvent("true")
                                    // Event 20 carries the sign-up activity's from value as
                                    // registration_type.
                                    val mapReg = HashMap<String, String>()
                                    mapReg["registration_type"] = f.signUpActivity.from
                                    AnalyticsEvents.sendCustomerEvent(
                                        20,
                                        "",
                                        "when user successfully logs in each time.",
                                        mapReg,
                                        f.requireContext()
                                    )
                                    // is_registered "1" continues through proceed(false). Any
                                    // other value, null included, swaps in
                                    // RegistrationSuccessFragment in the container that holds this
                                    // fragment's view.
                                    if (userDetails.is_registered == "1") {
                                        f.signUpActivity.proceed(false)
                                    } else {
                                        FragmentNavigator.replaceFragment(
                                            f.signUpActivity,
                                            RegistrationSuccessFragment.newInstance(f.mobile),
                                            (f.requireView().parent as ViewGroup).id,
                                            true
                                        )
                                    }
                                } else {
                                    // Example: a retryCount of 0 becomes 1, and the event sends
                                    // "true" and "1" if enabled is still true. The update then
                                    // shows send-again, and because highlight is false it clears
                                    // and resets the OTP fields.
                                    f.retryCount += 1
                                    f.sendResendEvent(f.enabled.toString(), f.retryCount.toString())
                                    MainThread.post(
                                        VerifyUiUpdate(
                                            0,
                                            f,
                                            true,
                                            false,
                                            json.getString("message")
                                        )
                                    )
                                }
                            } catch (ex: Exception) {
                                // Failures inside the success handling, such as a missing data
                                // object, show the generic label and are not rethrown.
                                MainThread.post(
                                    VerifyUiUpdate(
                                        0,
                                        f,
                                        false,
                                        true,
                                        AppUtils.getLabel(
                                            f.requireActivity(),
                                            "something_went_wrong"
                                        )
                                    )
                                )
                            }
                        }
                    } catch (_: Exception) {
                        // Reached when the fallback parse fails, status is missing, or the
                        // false-status branch throws, for example on a missing message.
                        MainThread.post(VerifyUiUpdate(
                            0,
                            f,
                            false,
                            true,
                            AppUtils.getLabel(
                                f.requireActivity(),
                                "something_went_wrong"
                            )
                        ))
                    }
                } else {
                    // Reached when the call failed or the encrypted body was null.
                    MainThread.post(VerifyUiUpdate(
                        0,
                        f,
                        false,
                        true,
                        AppUtils.getLabel(
                            f.requireActivity(),
                            "something_went_wrong"
                        )
                    ))
                }
            }
            else -> {
                // Mirrors the OTP path but posts kind 2 updates. It sends no verified or resend
                // events and leaves no enabled flag.
                val d = target as EmailVerifyActivity
                val dialog = d.progressDialog
                dialog?.dismiss()
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                // For a non-null Boolean, success != false is the same test as success.
                if (success != false && encrypted != null) {
                    try {
                        val json = try {
                            val decrypted = CryptoUtils.decryptAes(
                                encrypted, CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                            )
                            JSONObject(decrypted)
                        } catch (_: Exception) {
                            // Fall back to the plain response body when it cannot be decrypted
                            JSONObject(response.body() as String)
                        }
                        Log.d("jsonrespone", json.toString())
                        if (json.getBoolean("status") == false) {
                            if (json.optJSONObject("data") != null && json.getJSONObject("data")
                                    .has("resend") && !TextUtils.isEmpty(json.getJSONObject("data").getString("resend")) && json.getJSONObject(
                                    "data"
                                ).getString("resend").equals("1")
                            ) {
                                // Both outcomes use error styling. resend "1" also keeps
                                // send-again visible, and because this is an if/else no early
                                // return is needed.
                                MainThread.post(VerifyUiUpdate(2, d, true, true, json.getString("message")))
                            } else {
                                MainThread.post(
                                    VerifyUiUpdate(
                                        2,
                                        d,
                                        false,
                                        true,
                                        json.getString("message")
                                    )
                                )
                            }
                        } else {
                            try {
                                if (type == 1) {
                                    // A completed verification returns RESULT_OK with result_key 1
                                    // and the activity's verifyType, then closes the activity.
                                    val resultIntent = Intent()
                                    resultIntent.putExtra("result_key", 1)
                                    resultIntent.putExtra(
                                        "type", d.verifyType
                                    )
                                    d.setResult(Activity.RESULT_OK, resultIntent)
                                    d.finish()
                                } else {
                                    // A resend shows send-again. highlight false restores normal
                                    // field styling, but on this screen the typed digits are kept.
                                    MainThread.post(
                                        VerifyUiUpdate(
                                            2,
                                            d,
                                            true,
                                            false,
                                            json.getString("message")
                                        )
                                    )
                                }
                            } catch (ex: Exception) {
                                MainThread.post(
                                    VerifyUiUpdate(
                                        2,
                                        d,
                                        false,
                                        true,
                                        AppUtils.getLabel(
                                            d,
                                            "something_went_wrong"
                                        )
                                    )
                                )
                            }
                        }
                    } catch (_: Exception) {
                        MainThread.post(VerifyUiUpdate(
                            2,
                            d,
                            false,
                            true,
                            AppUtils.getLabel(
                                d,
                                "something_went_wrong"
                            )
                        ))
                    }
                } else {
                    MainThread.post(
                        VerifyUiUpdate(
                            2,
                            d,
                            false,
                            true,
                            AppUtils.getLabel(d, "something_went_wrong")
                        )
                    )
                }
            }
        }
    }
}
