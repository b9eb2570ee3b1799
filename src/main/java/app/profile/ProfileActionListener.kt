/*
 * Handles the clicks on the edit-profile screen, each choosing a behaviour by action code. The
 * codes cover the camera permission before the image picker, going back, validating and submitting
 * the profile, opening a birth-date picker, and requesting mobile or email OTPs. Every path reads
 * its inputs directly from the activity's views and fields. Profile and OTP payloads are built as
 * EncryptionData, serialized to JSON with Gson, and AES-encrypted before they reach the network or
 * the activity's sendOtp.
 */
package app.profile

import android.Manifest
import android.app.DatePickerDialog
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.crypto.AppUtils as CryptoUtils
import app.network.ApiClientFactory
import app.util.AppUtils
import com.google.gson.Gson
import com.bradano.models.utils.EncryptionData
import com.bradano.profile.EditProfileActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * action codes are 0 to 4; any other value runs the email OTP branch.
 */
class ProfileActionListener(private val activity: EditProfileActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Without camera permission, only the permission request is made, tagged with
                // activity.storagePermissionRequest, and the picker dialog is not shown on this
                // click.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), activity.storagePermissionRequest)
                } else {
                    activity.showImagePickerDialog()
                }
            }

            1 -> {
                activity.onBackPressed()
            }

            2 -> {
                // The checks run in order: mobile, then email, gender and birth date. The first
                // failure shows a message, usually focuses the field, and stops the save.
                if (activity.mobileEt.text.toString().isEmpty()) {
                    activity.mobileEt.requestFocus()
                    AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_mobile_number"))
                } else {
                    // The number must be exactly 10 digits with a first digit from 6 to 9. For
                    // example, "9876543210" passes, while "5876543210" and "98765" fail.
                    val eMobilePattern = Pattern.compile("^[6-9][0-9]{9}$")

                    if (!eMobilePattern.matcher(activity.mobileEt.text.toString()).matches()) {
                        activity.mobileEt.requestFocus()
                        AppUtils.showMessage(activity, AppUtils.getLabel(activity, "reg_invalid_indian_mob"))
                    } else if (activity.mobileEt.text.toString().length != 10) {
                        activity.mobileEt.requestFocus()
                        AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_valid_mobile_number"))
                    } else if (activity.mobileGetOtpTv.visibility == View.VISIBLE) {
                        AppUtils.showMessage(activity, AppUtils.getLabel(activity, "please_verify_mobile"))
                    } else {
                        // Email is optional. Each of the three email checks runs only when the
                        // trimmed text is non-blank, so a blank email goes straight to the gender
                        // check.
                        if (!TextUtils.isEmpty(activity.emailEt.text.toString().trim())) {
                            if (activity.emailEt.text.toString().isEmpty()) {
                                activity.emailEt.requestFocus()
                                AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_email_id"))
                                return
                            }
                        }

                        if (!TextUtils.isEmpty(activity.emailEt.text.toString().trim())) {
                            val eMailPattern = Patterns.EMAIL_ADDRESS
                            // trim { it <= ' ' } removes leading and trailing spaces and control
                            // characters before matching Android's EMAIL_ADDRESS pattern.
                            if (!eMailPattern.matcher(activity.emailEt.text.toString().trim { it <= ' ' }).matches()) {
                                activity.emailEt.requestFocus()
                                AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_valid_email_id"))
                                return
                            }
                        }

                        if (!TextUtils.isEmpty(activity.emailEt.text.toString().trim())) {
                            // A visible email get-OTP view means the email is not yet verified, so
                            // the save stops.
                            if (activity.getOtpTv.visibility == View.VISIBLE) {
                                AppUtils.showMessage(activity, AppUtils.getLabel(activity, "please_verify_email"))
                                return
                            }
                        }

                        // A position whose genderName is "Gender" counts as no choice made.
                        if (EditProfileActivity.genderName(activity.genderSpinner.selectedItemPosition) == "Gender") {
                            AppUtils.showMessage(activity, AppUtils.getLabel(activity, "please_select_gender"))
                        } else {
                            if (!TextUtils.isEmpty(activity.dobEt.text.toString().trim())) {
                                if (activity.dobEt.text.toString().isEmpty()) {
                                    AppUtils.showMessage(activity, AppUtils.getLabel(activity, "select_dob"))
                                    return
                                }
                            }

                            var dob: String
                            dob = ""
                            // The birth date is sent as Unix seconds in a string, and as an empty
                            // string when the field is blank. The text is parsed with the
                            // activity's dateFormat in the default time zone. For example,
                            // 946684800000 ms becomes "946684800".
                            if (!TextUtils.isEmpty(activity.dobEt.text.toString().trim())) {
                                val sdf: DateFormat = SimpleDateFormat(activity.dateFormat)
                                val timeInMilliseconds = sdf.parse(activity.dobEt.text.toString()).time
                                dob = (timeInMilliseconds / 1000).toString()
                            }

                            val fullName = activity.nameEt.text.toString()
                            val emailaddress = activity.emailEt.text.toString().trim()
                            val gender = EditProfileActivity.genderName(activity.genderSpinner.selectedItemPosition)
                            // displayPicture is sent as the activity currently holds it, whether
                            // or not a new image was picked.
                            val picture = activity.displayPicture

                            val mobile = activity.mobileEt.text.toString()

                            val mUpdateData = EncryptionData(
                                userName = fullName,
                                email = emailaddress,
                                gender = gender,
                                dob = dob,
                                mobileno = mobile,
                                profilepix = picture
                            )

                            // The JSON is encrypted, and only the encrypted string goes on to the
                            // submit call.
                            val updateData = Gson().toJson(mUpdateData)

                            Log.d("TAGPROFILE", "Update Profile: $updateData")

                            val encryptedData: String = CryptoUtils.encryptAes(updateData)
                            // The connectivity check comes first: when offline, only a message is
                            // shown and nothing is sent.
                            if (AppUtils.isNetworkConnected(activity)) {
                                // The dialog is shown only if it exists and is not already
                                // showing, which avoids a second show call.
                                if (null != activity.progressDialog && !activity.progressDialog!!.isShowing) {
                                    activity.progressDialog?.show()
                                }
                                // A new API client is created on each save click, and it is
                                // handed, with the encrypted payload and the activity, to
                                // submitProfileAndCheck.
                                val v9ApiService = ApiClientFactory.create2(activity, "https://app.newsportal.example/")
                                // activity.profileCallback is passed as the coroutine context.
                                // The save runs on the main dispatcher.
                                CoroutineScope(Dispatchers.Main).launch(activity.profileCallback) { submitProfileAndCheck(v9ApiService, encryptedData, activity) }
                            } else {
                                AppUtils.showMessage(activity, AppUtils.getLabel(activity, "internet_off"))
                            }
                        }
                    }
                }
            }

            3 -> {
                // mcurrentTime gives today's date as the default, and it is also the Calendar that
                // DobDateSetListener overwrites with the picked date.
                val mcurrentTime = Calendar.getInstance()
                var year = mcurrentTime[Calendar.YEAR]
                var month = mcurrentTime[Calendar.MONTH]
                var day = mcurrentTime[Calendar.DAY_OF_MONTH]

                var dob: String
                dob = activity.dobEt.text.toString().trim()
                if (dob.isNotEmpty()) {
                    // Existing text is read as day/month/year split on "/", with the month made
                    // zero-based for Calendar. For example, "15/08/1995" gives year 1995, month 7
                    // and day 15.
                    val parts: Array<String> = dob.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    year = parts[2].toInt()
                    month = parts[1].toInt() - 1
                    day = parts[0].toInt()
                }

                // The dialog opens on the existing birth date, or on today when the field is
                // blank.
                val dpd = DatePickerDialog(activity, 2132017781, DobDateSetListener(mcurrentTime, activity), year, month, day)
                try {
                    val calendar = Calendar.getInstance()
                    // The latest date that can be picked is ten years before now. If setting that
                    // throws, the limit falls back to the current time.
                    calendar.add(Calendar.YEAR, -10)
                    dpd.datePicker.maxDate = calendar.timeInMillis
                } catch (e: Exception) {
                    dpd.datePicker.maxDate = Date().time
                }
                dpd.show()
            }

            4 -> {
                // These mobile checks repeat the save path's checks before an OTP is requested.
                if (activity.mobileEt.text.toString().isEmpty()) {
                    activity.mobileEt.requestFocus()
                    AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_mobile_number"))
                } else {
                    val eMobilePattern = Pattern.compile("^[6-9][0-9]{9}$")
                    if (!eMobilePattern.matcher(activity.mobileEt.text.toString()).matches()) {
                        activity.mobileEt.requestFocus()
                        AppUtils.showMessage(activity, AppUtils.getLabel(activity, "reg_invalid_indian_mob"))
                    } else if (activity.mobileEt.text.toString().length != 10) {
                        activity.mobileEt.requestFocus()
                        AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_valid_mobile_number"))
                    } else {
                        // Identifier "0" marks a mobile OTP request, and the device token is
                        // included. The encrypted payload goes to sendOtp with flag true.
                        val iSendOTPData = Gson().toJson(EncryptionData(mobileno = activity.mobileEt.text.toString().trim(), identifier = "0", deviceid = AppUtils.getDeviceToken(activity)))
                        val encryptedData: String = CryptoUtils.encryptAes(iSendOTPData)
                        activity.sendOtp(encryptedData, flag = true)
                    }
                }
            }

            else -> {
                // The email OTP needs a non-empty, valid address; a blank field stops here instead
                // of being skipped as in the save path.
                if (activity.emailEt.text.toString().isEmpty()) {
                    activity.emailEt.requestFocus()
                    AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_email_id"))
                } else {
                    val eMailPattern = Patterns.EMAIL_ADDRESS
                    if (!eMailPattern.matcher(activity.emailEt.text.toString().trim { it <= ' ' }).matches()) {
                        activity.emailEt.requestFocus()
                        AppUtils.showMessage(activity, AppUtils.getLabel(activity, "enter_valid_email_id"))
                    } else {
                        // Identifier "1" marks an email OTP request, and sendOtp receives flag
                        // false to tell it apart from the mobile request.
                        val iSendOTPDataUpdate = Gson().toJson(EncryptionData(email = activity.emailEt.text.toString().trim(), identifier = "1", deviceid = AppUtils.getDeviceToken(activity)))
                        val encryptedData: String = CryptoUtils.encryptAes(iSendOTPDataUpdate)
                        activity.sendOtp(encryptedData, flag = false)
                    }
                }
            }
        }
    }
}
