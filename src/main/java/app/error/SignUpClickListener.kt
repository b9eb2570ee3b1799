/*
 * Handles each tap on the sign-up screen and picks its behaviour from the action number given at
 * construction. Action 0 starts Facebook login, 1 skips sign-up, 2 clears the mobile field, and 3
 * checks and submits the mobile number. Any other value starts Google sign-in through the
 * Credential Manager. The branches draw their state from the SignUpFragment: its binding,
 * callbackManager, progressDialog, errorHandler, scope and googleSignInLauncher. Branches 2 and 3
 * touch its binding, so the fragment's view must exist when those clicks arrive.
 */
package app.error

import app.util.AnalyticsEvents
import app.util.AppUtils
import app.network.ApiClientFactory
import app.network.ApiService
import app.citizen.connect.CallbackDispatcher
import app.events.EventBus
import app.ui.GoogleSignInCoroutine
import app.facebook.FacebookLoginCallback
import app.crypto.AppUtils as CryptoUtils
import android.text.TextUtils
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.gson.Gson
import com.bradano.R
import com.bradano.models.utils.EncryptionData
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpClickListener(val fragment: SignUpFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Facebook login
            0 -> {

                val signUpFragment = fragment
                val loginManager: LoginManager = LoginManager.getInstance()

                    // The web login flow is forced before the listed read permissions are
                    // requested. Results return through the fragment's callbackManager, where
                    // FacebookLoginCallback is registered.
                    loginManager.setLoginBehavior(LoginBehavior.WEB_ONLY)
                    loginManager.logInWithReadPermissions(
                        signUpFragment,
                        signUpFragment.callbackManager,
                        listOf(
                            "email",
                            "public_profile",
                            "user_gender",
                            "user_birthday"
                        )
                    )
                    loginManager.registerCallback(
                        signUpFragment.callbackManager,
                        FacebookLoginCallback(signUpFragment)
                    )

            }

            1 -> {
                val addProperties = hashMapOf<String, Any>(
                    "from" to "Sign In",
                    "from_page" to "Sign In"
                )
                AnalyticsEvents.trackScreenEvent(fragment.requireContext(),
                    "skip",
                    addProperties
                )

                // When reached from the splash flow the activity goes on with proceed(true);
                // otherwise the sign-up activity just closes.
                if (fragment.getSignUpActivity().isSplash)
                    fragment.getSignUpActivity().proceed(true)
                else
                    fragment.getSignUpActivity().finish()
            }

            2 -> {
                fragment.binding!!.mobileEt.text.clear()
            }

            3 -> {
                // An empty field posts the valid-mobile error as a VerifyUiUpdate on the EventBus
                // and stops there.
                if (TextUtils.isEmpty(fragment.binding!!.mobileEt.text.toString()))
                    EventBus.post(
                        VerifyUiUpdate(true, fragment,
                            AppUtils.getLabel(
                                fragment.requireActivity(),
                                "reg_valid_mob"
                            ),true
                        ))
                else {
                    val phone: String = fragment.binding!!.mobileEt.text.toString()
                    // The number must be exactly ten digits starting with 6 to 9: 9876543210
                    // passes, while 5876543210 and 987654321 fail and post the invalid Indian
                    // mobile error.
                    val p = Pattern.compile("^[6-9][0-9]{9}$").matcher(phone)
                    if (!p.matches())
                        EventBus.post(
                            VerifyUiUpdate(
                                true, fragment, AppUtils.getLabel(
                                    fragment.requireActivity(),
                                    "reg_invalid_indian_mob"
                                ),true)
                        )
                    else if (fragment.binding!!.mobileEt.text.toString().length < 10)
                        EventBus.post(
                            VerifyUiUpdate(
                                true, fragment, AppUtils.getLabel(
                                    fragment.requireActivity(),
                                    "reg_valid_mob"
                                ),true
                            ))
                    else {

                        // The mobile number, registration type "0" and device token are serialized
                        // to JSON and then AES-encrypted, so only the encrypted string goes into
                        // the request.
                        val encryptedData = Gson().toJson(
                            EncryptionData(mobile = fragment.binding!!.mobileEt.text.toString(),
                                registration_type = "0", device_uuid = AppUtils.getDeviceToken(fragment.requireContext())))
                        val requestData: String = CryptoUtils.encryptAes(encryptedData)
                        // Without a network connection only an internet-off message is shown and
                        // nothing is sent.
                        if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                            // The progress dialog is shown only when it exists and is not already
                            // showing.
                            if (fragment.progressDialog?.isShowing() == false) fragment.progressDialog?.show()
                            val apiService: ApiService =
                                ApiClientFactory.create2(fragment.requireContext(),
                                    "https://app.newsportal.example/"
                                )
                            // ResponseCollector runs on the IO dispatcher, and the fragment's
                            // errorHandler receives any exception thrown inside it.
                            CoroutineScope(Dispatchers.IO).launch(fragment.errorHandler) {
                                ResponseCollector(apiService, requestData, fragment)
                            }

                        } else {
                            AppUtils.showMessage(
                                fragment.requireActivity(), AppUtils.getLabel(
                                    fragment.requireActivity(),
                                    "internet_off"
                                )
                            )
                        }
                    }
                }
            }

            // Google sign-in through the Credential Manager
            else -> {
                val activity = fragment.getSignUpActivity()
                val launcher = fragment.googleSignInLauncher
                // CallbackDispatcher with action 2 receives the sign-in outcome. The credential
                // request holds only the Sign in with Google option, which is built from the
                // default web client id.
                val callback = CallbackDispatcher(fragment, 2)
                val scope = fragment.scope
                val credentialManager = CredentialManager.create(activity)
                val googleOption = GetSignInWithGoogleOption.Builder(
                    activity.getString(
                        R.string.default_web_client_id
                    )
                ).build()
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleOption)
                    .build()
                // The coroutine runs in the fragment's scope and hands GoogleSignInCoroutine the
                // manager, request, callback and launcher together.
                scope.launch {
                    GoogleSignInCoroutine(credentialManager, activity,
                        request, callback, launcher).run() }

            }
        }
    }
}
