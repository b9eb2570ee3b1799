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
import app.coroutines2.MainDispatcherHolder
import app.databinding.BaseFormBinding2
import app.login.LoginCallbackManager
import app.navigation.FragmentNavigator
import app.network.ApiClientFactory
import app.network.ApiResponse
import app.network.ApiService
import app.network.ResponseChecker
import app.result.ResultContract
import app.result.ResultLauncher
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.LoadingDialog
import app.view.ViewInsetsHelper
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.bradano.R
import com.bradano.signup.activities.SignUpActivity
import java.util.HashMap

class SignUpFragment : BaseFragment<BaseFormBinding2>(R.layout.fragment_sign_up) {

    private lateinit var activity: SignUpActivity

    var progressDialog: LoadingDialog? = null
    private var otpLauncher: ResultLauncher<*>? = null
    private lateinit var callbackManager: LoginCallbackManager

    private val scope = CoroutineBuilders.newScope(MainDispatcherHolder.dispatcher)

    private val otpWatcher = ErrorHandler(this)

    private val TAG = "SignUpFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as SignUpActivity
    }

    override fun onDestroy() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = LoadingDialog(requireActivity()).apply {
            setCancelable(false)
        }

        ViewInsetsHelper.setInsetsListener(binding!!.mainLayout, SimpleCallback(3))
        binding!!.backButton.setOnClickListener(ResultHandler(this, 4))

        // Initialize the Facebook callback manager
        callbackManager = LoginCallbackManager()

        binding!!.googleButton.setOnClickListener(ResultHandler(this, 0))
        binding!!.skipText.setTypeface(AppUtils.getTypefaceForLanguage(requireActivity(), "4"))
        binding!!.signInText.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding!!.createAccountText.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding!!.headerText.setTypeface(AppUtils.getTypefaceForLanguage(requireActivity(), "4"))
        binding!!.velhemobile.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.countryCodeText.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding!!.requestOtpButton.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.orText.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.logWithText.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.skipText.text = AppUtils.getLabel(requireActivity(), "reg_skip")
        binding!!.signInText.text = AppUtils.getLabel(requireActivity(), "reg_signin")
        binding!!.createAccountText.text = AppUtils.getLabel(requireActivity(), "reg_create_account")
        binding!!.velhemobile.hint = AppUtils.getLabel(requireActivity(), "reg_mobile_number")
        binding!!.requestOtpButton.text = AppUtils.getLabel(requireActivity(), "reg_request_otp")
        binding!!.orText.text = AppUtils.getLabel(requireActivity(), "reg_or")
        binding!!.logWithText.text = AppUtils.getLabel(requireActivity(), "reg_log_with")
        binding!!.skipText.setOnClickListener(ResultHandler(this, 1))
        binding!!.facebookButton.setOnClickListener(ResultHandler(this, 2))
        binding!!.requestOtpButton.setOnClickListener(ResultHandler(this, 3))

        val hintRequest = GetPhoneNumberHintIntentRequest.builder().build()
        val signInLauncher = registerForActivityResult(
            ResultContract(9),
            PhoneHintResultListener(this)
        )

        Identity.getSignInClient(getSignUpActivity())
            .getPhoneNumberHintIntent(hintRequest)
            .addOnSuccessListener(MultiCallback(PhoneHintSuccessHandler(0, signInLauncher, this), 1))
            .addOnFailureListener(PhoneHintResultListener(this))

        binding!!.velhemobile.addTextChangedListener(InputWatcher(this, 0))

        otpLauncher = registerForActivityResult(
            ResultContract(8),
            SimpleCallback(4)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            // The callback manager may not be initialised yet
        }
    }

    fun requestOtp(mobile: String, source: String, isFacebook: Boolean) {
        if (AppUtils.isNetworkConnected(requireContext())) {
            if (progressDialog != null && progressDialog!!.isShowing.not()) {
                progressDialog?.show()
            }

            val apiService: ApiService = ApiClientFactory.create2(requireContext(),
                "https://app.newsportal.example/")

            CoroutineBuilders.launch(CoroutineBuilders.newScope(MainDispatcherHolder.dispatcher), otpWatcher) {

                val response: ApiResponse = apiService.login(mobile)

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
        AnalyticsEvents.logEvent(requireContext(), "login_request", eventMap)
    }

    companion object {

        @JvmStatic
        fun openOtpScreen(fragment: SignUpFragment) {
            val signUpActivity = fragment.getSignUpActivity()
            val mobileNo = fragment.binding!!.velhemobile.text.toString().trim()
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
