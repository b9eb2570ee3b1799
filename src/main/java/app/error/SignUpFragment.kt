/*
 * Builds the sign-up screen from AppUtils labels and typefaces, click listeners, a phone-number
 * hint flow and a text watcher on the mobile field, then runs the login request and passes its
 * reply to LoginResultHandler. Each button gets a SignUpClickListener with its own code. The
 * listeners and handlers receive this fragment so they can reach binding, progressDialog and the
 * hosting SignUpActivity. That activity is stored in onAttach, so getSignUpActivity works only
 * after attach. openOtpScreen moves on to OTP entry with the trimmed mobile number.
 */
package app.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.callbacks.MultiCallback
import app.callbacks.SimpleCallback
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.databinding.BaseFormBinding2
import com.facebook.internal.CallbackManagerImpl as LoginCallbackManager
import app.navigation.FragmentNavigator
import app.network.ApiClientFactory
import retrofit2.Response as ApiResponse
import app.network.ApiService
import app.network.ResponseChecker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import app.util.AnalyticsEvents
import app.util.AppUtils
import android.app.ProgressDialog as LoadingDialog
import androidx.core.view.ViewCompat as ViewInsetsHelper
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.bradano.R
import com.bradano.signup.activities.SignUpActivity
import java.util.HashMap

class SignUpFragment : BaseFragment<BaseFormBinding2>(R.layout.fragment_sign_up) {

    /**
     * Set in onAttach by casting the context, so the fragment can only be attached to a
     * SignUpActivity; any other host throws ClassCastException.
     */
    private lateinit var activity: SignUpActivity

    /**
     * Created in onViewCreated and shared with LoginResultHandler, which dismisses it when the
     * reply arrives.
     */
    var progressDialog: LoadingDialog? = null
    var googleSignInLauncher: ResultLauncher<Intent>? = null
    lateinit var callbackManager: LoginCallbackManager

    val scope = CoroutineBuilders.newScope(Dispatchers.Main)

    /**
     * Passed to CoroutineBuilders.launch in requestOtp, so exceptions from the login call go to it
     * instead of reaching LoginResultHandler.
     */
    val errorHandler = ErrorHandler(this)

    val logTag = "SignUpFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as SignUpActivity
    }

    override fun onDestroy() {
        // Any exception from dismissing is printed and swallowed, so super.onDestroy still runs.
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Not cancelable, so it stays on screen until code dismisses it, here in onDestroy or in
        // LoginResultHandler.
        progressDialog = LoadingDialog(requireActivity()).apply {
            setCancelable(false)
        }

        ViewInsetsHelper.setOnApplyWindowInsetsListener(binding!!.rootLayout, com.google.firebase.messaging.i(3))
        // Click codes: 0 the facebookLL row, 1 skip, 2 the clear image, 3 request OTP, 4 the
        // googleLL row. SignUpClickListener picks its action from this number.
        binding!!.clearImg.setOnClickListener(SignUpClickListener(this, 2))

        // Initialize the Facebook callback manager
        callbackManager = LoginCallbackManager()

        binding!!.googleLL.setOnClickListener(SignUpClickListener(this, 4))
        // Typefaces and texts are looked up in AppUtils by key, so these codes and label names
        // must match the keys it holds.
        binding!!.skipButton.setTypeface(AppUtils.getTypefaceForLanguage(requireActivity(), "4"))
        binding!!.chooseLanguageTv.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding!!.messageTv.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding!!.modifyTv.setTypeface(AppUtils.getTypefaceForLanguage(requireActivity(), "4"))
        binding!!.mobileEt.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.tvCode.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding!!.requestOtpButton.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.orTV.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.loginwithTV.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.skipButton.text = AppUtils.getLabel(requireActivity(), "reg_skip")
        binding!!.chooseLanguageTv.text = AppUtils.getLabel(requireActivity(), "reg_signin")
        binding!!.messageTv.text = AppUtils.getLabel(requireActivity(), "reg_create_account")
        binding!!.mobileEt.hint = AppUtils.getLabel(requireActivity(), "reg_mobile_number")
        binding!!.requestOtpButton.text = AppUtils.getLabel(requireActivity(), "reg_request_otp")
        binding!!.orTV.text = AppUtils.getLabel(requireActivity(), "reg_or")
        binding!!.loginwithTV.text = AppUtils.getLabel(requireActivity(), "reg_log_with")
        binding!!.skipButton.setOnClickListener(SignUpClickListener(this, 1))
        binding!!.facebookLL.setOnClickListener(SignUpClickListener(this, 0))
        binding!!.requestOtpButton.setOnClickListener(SignUpClickListener(this, 3))

        // Launchers have to be registered during creation, before the fragment is started, as the
        // Activity Result API requires. On success, ResultHandler gets this launcher to start the
        // hint intent. PhoneHintResultListener receives both the picked result and any failure
        // from fetching the intent.
        val hintRequest = GetPhoneNumberHintIntentRequest.builder().build()
        val signInLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            PhoneHintResultListener(this)
        )

        Identity.getSignInClient(getSignUpActivity())
            .getPhoneNumberHintIntent(hintRequest)
            .addOnSuccessListener(MultiCallback(ResultHandler(0, signInLauncher, this), 1))
            .addOnFailureListener(PhoneHintResultListener(this))

        // Mode 0 of InputWatcher toggles the verify UI and resets the field background on each
        // edit.
        binding!!.mobileEt.addTextChangedListener(InputWatcher(this, 0))

        // Results go to SimpleCallback with code 4. The launcher is a public field, so other code
        // can start sign-in with it.
        googleSignInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SimpleCallback(4)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the Facebook callback manager; any exception it throws is
        // swallowed.
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            // The callback manager may not be initialised yet
        }
    }

    /**
     * When offline, only a snackbar is shown. Otherwise the dialog is shown unless it is already
     * showing, and the login call runs with mobile. ResponseChecker.check then calls
     * LoginResultHandler, which gets source as its mobile value and isFacebook to choose
     * "facebook" or "google".
     */
    fun requestOtp(mobile: String, source: String, isFacebook: Boolean) {
        if (AppUtils.isNetworkConnected(requireContext())) {
            if (progressDialog != null && progressDialog!!.isShowing.not()) {
                progressDialog?.show()
            }

            val apiService: ApiService = ApiClientFactory.create2(requireContext(),
                "https://app.newsportal.example/")

            // A new main-dispatcher scope is created for each call, separate from scope; uncaught
            // exceptions go to errorHandler.
            CoroutineBuilders.launch(CoroutineBuilders.newScope(Dispatchers.Main), errorHandler) {

                val response: ApiResponse<String> = apiService.login(mobile)

                ResponseChecker.check(
                    response,
                    LoginResultHandler(
                        fragment = this@SignUpFragment,
                        response = response,
                        isFacebook = isFacebook,
                        mobile = source,
                    )
                )
            }
        } else {
            AppUtils.showSnackbar(requireActivity(), AppUtils.getLabel(requireActivity(), "internet_off"))
        }
    }

    fun getSignUpActivity(): SignUpActivity = activity


    /**
     * isFacebook is compared with the string "0": "0" adds registration_status true and
     * login_status signup, and any other value gives login_status login. login_source is mobile in
     * every case.
     */
    fun trackLoginSource(sourceValue: String, isFacebook: String) {
        val eventMap = HashMap<String, String>().apply {
            put("login_source", "mobile")
            put("source_value", sourceValue)
            if (isFacebook == "0") {
                put("registration_status", "true")
                put("login_status", "signup")
            } else {
                put("login_status", "login")
            }
        }
        AnalyticsEvents.trackScreenEvent(requireContext(), "login_request", eventMap)
    }

    companion object {

        @JvmStatic
        fun openOtpScreen(fragment: SignUpFragment) {
            val signUpActivity = fragment.getSignUpActivity()
            val mobileNo = fragment.binding!!.mobileEt.text.toString().trim()
            val otpFragment = OtpVerificationFragment()
            val args = Bundle()
            args.putSerializable("mobile", mobileNo)
            otpFragment.arguments = args
            FragmentNavigator.addFragment(
                signUpActivity,
                otpFragment,
                (fragment.requireView().parent as ViewGroup).id,
                true
            )
        }
    }
}
