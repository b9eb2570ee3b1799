/*
 * Handles both profile responses for the edit screen: the fetch helper passes mode 0 and the
 * submit helper passes 1. Each branch dismisses the progress dialog, logs the timing and parses
 * the body as JSON, trying AES decryption first and the raw response body second. The fetch branch
 * saves the returned UserDetails and calls populateData on every path. The submit branch writes
 * the form values into the stored UserDetails and opens ProfileCompletedActivity. When parsing
 * succeeds, both branches finish by handing auth_code and the message to a UiDispatcher.
 */
package app.profile

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.crypto.AppUtils.Companion.decryptAes
import app.crypto.AppUtils.Companion.deriveIv
import app.crypto.AppUtils.Companion.deriveKey
import app.network.UiDispatcher
import app.util.AppUtils
import com.google.gson.Gson
import com.bradano.models.profile.UserDetails
import com.bradano.profile.EditProfileActivity
import com.bradano.profile.ProfileCompletedActivity
import org.json.JSONObject
import retrofit2.Response
import java.text.SimpleDateFormat

class ProfileSaveCallback(
    private val activity: EditProfileActivity,
    private val response: Response<String>,
    private val mode: Int
) : (Boolean, String?, String?) -> Unit {

    override fun invoke(isSuccess: Boolean, errorMessage: String?, bodyString: String?) {
        // Mode 0 handles the fetched profile, any other mode the submitted profile
        when (mode) {
            0 -> {
                activity.progressDialog?.dismiss()
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                if (isSuccess && bodyString != null) {
                    try {
                        val strResponse = try {
                            org.json.JSONObject(decryptAes(bodyString, deriveKey(), deriveIv()))
                        } catch (e: Exception) {
                            org.json.JSONObject(response.body()!!)
                        }
                        // The logged copy has auth_code removed; strResponse itself keeps it for
                        // the dispatch below.
                        Log.d("jsonresponse", JSONObject(strResponse.toString()).apply { remove("auth_code") }.toString())
                        if (strResponse.getBoolean("status")) {
                            val jsonData: org.json.JSONObject = strResponse.getJSONObject("data")
                            val gson = Gson()
                            val userDetails = gson.fromJson(jsonData.toString(), UserDetails::class.java)
                            AppUtils.saveUserDetails(userDetails)
                            // populateData runs for both status values; with a false status the
                            // stored details stay as they were, and the form shows them.
                            activity.populateData()
                        } else {
                            activity.populateData()
                        }
                        // A missing auth_code becomes an empty string. A missing message throws,
                        // and the catch then only repopulates, skipping the dispatch.
                        val authCode = if (strResponse.has("auth_code")) strResponse.getString("auth_code") else ""
                        UiDispatcher(true, activity).postToUiThread(authCode, strResponse.getString("message"))
                    } catch (e: Exception) {
                        activity.populateData()
                    }
                } else {
                    // A failed call still fills the form from stored data and shows no error.
                    activity.populateData()
                }
            }
            else -> {
                activity.progressDialog?.dismiss()
                Log.d("ResponseTime", AppUtils.formatResponseTiming(response))
                // Unlike mode 0, a failed call or null body here does nothing beyond closing the
                // dialog.
                if (isSuccess && bodyString != null) {
                    try {
                        val decoded = try {
                            org.json.JSONObject(decryptAes(bodyString, deriveKey(), deriveIv()))
                        } catch (e: Exception) {
                            org.json.JSONObject(response.body()!!)
                        }
                        Log.d("jsonresponse", JSONObject(decoded.toString()).apply { remove("auth_code") }.toString())
                        if (decoded.getBoolean("status")) {
                            var insertFormat = ""
                            // The date of birth is parsed with activity.dateFormat and sent as
                            // whole seconds; for example, 1,000,000,500 ms becomes "1000000". An
                            // empty field stays "". Text that does not match the format makes
                            // parse throw, which ends in the generic error.
                            if (!TextUtils.isEmpty(activity.dobEt.text.toString().trim())) {
                                val f = SimpleDateFormat(activity.dateFormat)
                                val millis = f.parse(activity.dobEt.text.toString()).time
                                insertFormat = (millis / 1000).toString()
                            }
                            // The id is read but not passed on
                            activity.userDetails?.id
                            // genderName turns the spinner position into the value that is sent
                            // here and also stored below.
                            activity.submitCompleteProfile(
                                activity.nameEt.text.toString(),
                                activity.emailEt.text.toString(),
                                EditProfileActivity.genderName(activity.genderSpinner.selectedItemPosition),
                                insertFormat,
                                activity.mobileEt.text.toString()
                            )
                            // The stored copy is updated from the form fields, not from the
                            // returned data.
                            val savedDetails = AppUtils.getUserDetails()
                            savedDetails.dob = insertFormat
                            savedDetails.mobile = activity.mobileEt.text.toString()
                            savedDetails.profile_picture = activity.displayPicture
                            savedDetails.name = activity.nameEt.text.toString()
                            savedDetails.email = activity.emailEt.text.toString()
                            savedDetails.gender = EditProfileActivity.genderName(activity.genderSpinner.selectedItemPosition)
                            AppUtils.saveUserDetails(savedDetails)
                            AppUtils.updateCleverTapUser(activity, true)
                            // If data is missing, getJSONObject throws after the local save; the
                            // user then sees the generic error and no completion screen.
                            val jsonData: org.json.JSONObject = decoded.getJSONObject("data")
                            val gson = Gson()
                            val userProfileDetails = gson.fromJson(jsonData.toString(), UserDetails::class.java)
                            // True only when all six fields are non-null and non-empty in the
                            // server's data; for example, an empty profile_picture makes it false.
                            val isProfileCompleted = !(userProfileDetails.name.isNullOrEmpty() ||
                                    userProfileDetails.profile_picture.isNullOrEmpty() ||
                                    userProfileDetails.email.isNullOrEmpty() ||
                                    userProfileDetails.dob.isNullOrEmpty() ||
                                    userProfileDetails.gender.isNullOrEmpty() ||
                                    userProfileDetails.mobile.isNullOrEmpty())
                            val intent = Intent(activity, ProfileCompletedActivity::class.java)
                            intent.putExtra("isProfileCompleted", isProfileCompleted)
                            activity.startActivity(intent)
                            AppUtils.showSnackbar(activity, decoded.getString("message"))
                        } else {
                            AppUtils.showSnackbar(activity, decoded.getString("message"))
                        }
                        val authCodeValue = if (decoded.has("auth_code")) decoded.getString("auth_code") else ""
                        UiDispatcher(true, activity).postToUiThread(authCodeValue, decoded.getString("message"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "something_went_wrong"))
                    }
                }
            }
        }
    }
}
