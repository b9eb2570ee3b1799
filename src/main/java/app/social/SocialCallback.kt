/*
 * Applies a graph response to an untyped target, with the integer kind choosing the branch and the
 * target type. Kinds 0 and 1 remove one key or a list of keys from AdsLayoutHolder, but only when
 * the response has no error and its JSON reports success. Kind 2 copies token fields onto a
 * RefreshResult. Any other kind turns profile fields into EncryptionData, serializes and
 * AES-encrypts it, and passes it to the listener's fragment to request an OTP. Each branch casts
 * target directly, so the caller must pair every kind with the matching target type.
 */
package app.social

import app.error.PhoneHintResultListener
import app.util.AppUtils
import app.text.StringUtils2
import ads.AdsLayoutHolder
import permissions.PermissionEntry
import auth.RefreshResult
import json.JsonSerializer
import crypto.CryptoUtils
import com.bradano.models.utils.EncryptionData
import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import graph.GraphCallback
import graph.GraphResponse

class SocialCallback(
    val target: Any?,
    val kind: Int
) :
    GraphCallback {
    // kind selects how the response is applied to target
    override fun onResponse(response: GraphResponse) {
        when (kind) {
            0 -> {
                val listener = target as DialogButtonListener
                try {
                    if (response.error == null) {
                        val json = response.jsonObject
                        // getBoolean throws JSONException when "success" is missing or not a
                        // boolean; the catch below then treats the response as unsuccessful and
                        // removes nothing.
                        if (json != null && json.getBoolean("success")) {
                            AdsLayoutHolder.remove(listener.value)
                        }
                    }
                } catch (ignored: JSONException) {
                }
            }
            1 -> {
                val entries = target as java.util.ArrayList<PermissionEntry>
                try {
                    if (response.error == null) {
                        val json = response.jsonObject
                        if (json != null && json.getBoolean("success")) {
                            // The removal loop starts only after the success check has passed, so
                            // a JSONException can never leave the keys partly removed.
                            for (entry in entries) {
                                AdsLayoutHolder.remove(entry.key)
                            }
                        }
                    }
                } catch (ignored: JSONException) {
                }
            }
            2 -> {
                val result = target as RefreshResult
                // A null jsonObject leaves the result untouched. Missing keys become "" or 0,
                // except graph_domain, whose explicit null fallback keeps it null.
                response.jsonObject?.let { json ->
                    result.accessToken = json.optString("access_token")
                    result.expiresAt = json.optInt("expires_at")
                    result.expiresIn = json.optInt("expires_in")
                    result.dataAccessExpirationTime = json.optLong("data_access_expiration_time")
                    result.graphDomain = json.optString("graph_domain", null)
                }
            }
            else -> {
                // Builds the encrypted social sign-up payload from the profile fields
                val listener = target
                (listener as PhoneHintResultListener?)?.let {
                    val signUpFragment = it.fragment
                    val graphObject: JSONObject? = response.graphObject
                    graphObject?.let {

                        var imageurl = ""

                        // A missing profile field defaults to an empty string rather than failing
                        // the sign-up.
                        val socialid = if (it.has("id")) it.getString("id") else ""

                        val lastNameValue = if (it.has("name")) it.getString("name") else ""

                        val emailValue = if (it.has("email")) it.getString("email") else ""

                        try {
                            // If picture, data or url is missing, the lookup throws and the catch
                            // leaves imageurl empty.
                            val picture =
                                it.getJSONObject("picture").getJSONObject("data")
                                    .getString("url")
                            imageurl = picture
                        } catch (ignored: Exception) {
                        }

                        var DOBValue = if (it.has("birthday")) it.getString("birthday") else ""

                        var genderValue = if (it.has("gender")) it.getString("gender") else ""

                        var timeInMilliseconds: Long = 0
                        try {
                            // For example, "01/02/2000" parses in the default time zone to epoch
                            // milliseconds, and dividing by 1000 gives seconds. An empty or
                            // malformed birthday keeps 0, so dob is sent as "0".
                            val formatter = SimpleDateFormat("MM/dd/yyyy")
                            val date1 = formatter.parse(DOBValue)
                            timeInMilliseconds = (date1?.getTime())!!
                            timeInMilliseconds = timeInMilliseconds.div(1000)
                        } catch (ignored: Exception) {
                        }

                        genderValue = genderValue.lowercase(Locale.getDefault())
                        genderValue = StringUtils2.capitalize(genderValue)
                        DOBValue = timeInMilliseconds.toString()

                        // requireContext throws IllegalStateException when the fragment is not
                        // attached.
                        val context: Context = signUpFragment.requireContext()
                        val devideToken = AppUtils.getDeviceToken(context)
                        val data = EncryptionData(
                            image_url = imageurl,
                            name = lastNameValue,
                            email = emailValue,
                            gender = genderValue,
                            dob = DOBValue,
                            site_id = "2",
                            socialid = socialid,
                            deviceToken = devideToken
                        )
                        var datawillsend = JsonSerializer().toJson(data)
                        datawillsend = CryptoUtils.encryptAes(datawillsend)
                        // Only a fixed message is logged, never the payload or the token.
                        Log.d("SOCIALTOKEN", "EncryptionData prepared")
                        // The OTP request gets the encrypted payload together with the unencrypted
                        // email.
                        signUpFragment.requestOtp(datawillsend, emailValue, true)
                    }

                }
            }
        }
    }

}
