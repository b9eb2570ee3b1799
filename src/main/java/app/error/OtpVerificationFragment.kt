/*
 * Drives the six-box mobile OTP step of sign-up: it fills the boxes from an SMS, joins the digits,
 * encrypts them and sends them to the verify endpoint. A code arrives either from the SMS
 * Retriever broadcast receiver, registered in onResume and unregistered in onPause, or through
 * onActivityResult with the message text. In that path, filled boxes lead to submitOtp, which
 * calls callVerifyApi. Every outcome is reported by posting a VerifyUiUpdate on EventBus rather
 * than by changing views directly. Requests run as coroutines on the main thread under verifyJob,
 * which onDestroy cancels together with the shared progress dialog.
 */
package app.error

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.EditText
import app.base.BaseFragment
import app.citizen.connect.OtpTextWatcher
import app.dispatch.PaymentWrapper
import app.databinding.BaseFormBinding
import app.events.EventBus
import app.network.ApiClientFactory
import app.network.ApiService
import app.receiver.SmsBroadcastReceiver
import app.crypto.AppUtils as AesEncryption
import app.util.AnalyticsEvents
import app.util.AppUtils
import android.app.ProgressDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.bradano.R
import com.bradano.models.utils.EncryptionData
import com.bradano.signup.activities.SignUpActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class OtpVerificationFragment : BaseFragment<BaseFormBinding>(R.layout.fragment_mobile_otp) {

    /**
     * Set in onAttach by casting the context, so attaching this fragment to any host other than
     * SignUpActivity throws ClassCastException.
     */
    lateinit var activity: SignUpActivity
    /**
     * Created non-cancelable in onViewCreated; callVerifyApi shows it before a request and hides
     * it on response, on failure, in the exception handler and in onDestroy.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * The order of this list fixes the digit order that submitOtp joins and the index given to
     * each box's listeners.
     */
    lateinit var editTextList: List<TextInputEditText>
    private var smsIntentFilter: IntentFilter? = null
    /**
     * Stays null until onViewCreated builds it, and onResume skips registration while it is null;
     * onDestroy clears it again.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null
    var retryCount: Int = 0
    var mobile: String = ""
    private val REQUEST_CODE_SMS: Int = 200
    var enabled: Boolean = true
    /**
     * Parent of every coroutine launched by callVerifyApi; a failing child does not cancel the
     * others, and cancelling this job in onDestroy stops all pending requests.
     */
    private val verifyJob = SupervisorJob()
    /**
     * Receives throwables that escape the coroutine body's own try/catch, such as one thrown
     * inside that catch block; it prints the throwable and closes the dialog. Cancellation is not
     * delivered here.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        progressDialog?.dismiss()
    }
    val signUpActivity: SignUpActivity
        get() = activity

    /**
     * The "otp_for" key is always "login"; the caller's value goes under "verification_successful"
     * instead.
     */
    fun sendVerifiedEvent(otpFor: String) {
        val eventMap = hashMapOf<String, String>("otp_medium" to "mobile", "otp_for" to "login")
        eventMap["verification_successful"] = otpFor
        eventMap["registration_medium"] = "mobile"
        eventMap["Screen_name"] = "VerifyOtp"
        AnalyticsEvents.trackScreenEvent(requireContext(), "otp_verify", eventMap)
    }

    fun sendResendEvent(regenerateStatus: String, regenerateCount: String) {
        val eventMap = hashMapOf<String, String>()
        eventMap["otp_source"] = "mobile"
        eventMap["regenerate_status"] = regenerateStatus
        eventMap["regenerate_count"] = regenerateCount
        AnalyticsEvents.trackScreenEvent(requireContext(), "resend_otp", eventMap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 200 is handled; any other result goes to super alone.
        if (requestCode == REQUEST_CODE_SMS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //get the SMS message passed in
                val message: String?

                message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // A null or empty message is skipped, so the boxes keep their current state.
                try {
                    if (message != null && !message.equals(
                            "",
                            ignoreCase = true
                        )
                    ) {
                        // Because one alternative is empty, this matches any six digits in a row
                        // anywhere, so find() only checks that such a run exists; both "code
                        // 123456" and "A1234567" pass.
                        val p = Pattern.compile("(|^)\\d{6}")
                        val m = p.matcher(message)
                        var otp: String? = ""
                        if (m.find()) {
                            // The loop keeps the last standalone six-digit number: "123456 or
                            // 654321" yields "654321". If the only digits sit inside a longer
                            // number such as "1234567", otp stays empty, get(0) throws, and the
                            // catch below leaves the boxes unchanged.
                            val matcher = Pattern.compile("\\b\\d{6}\\b").matcher(message)
                            while (matcher.find()) {
                                otp = matcher.group(0)
                            }
                            // Each box receives one character of the code, first digit in the
                            // first box.
                            binding.otpField1.setText(otp?.get(0).toString())
                            binding.otpField2.setText(otp?.get(1).toString())
                            binding.otpField3.setText(otp?.get(2).toString())
                            binding.otpField4.setText(otp?.get(3).toString())
                            binding.otpField5.setText(otp?.get(4).toString())
                            binding.otpField6.setText(otp?.get(5).toString())
                            binding.otpField1.isEnabled = true
                            binding.otpField2.isEnabled = true
                            binding.otpField3.isEnabled = true
                            binding.otpField4.isEnabled = true
                            binding.otpField5.isEnabled = true
                            binding.otpField6.isEnabled = true
                            // After a full six-digit fill, every box is non-empty and the code is
                            // submitted at once; otherwise the user is asked to finish typing.
                            if (!allEditTextsFilled(editTextList)) {
                                EventBus.post(
                                    VerifyUiUpdate(
                                        0,
                                        this@OtpVerificationFragment,
                                        false,
                                        true,
                                        AppUtils.getLabel(requireActivity(), "reg_fill_otp")
                                    )
                                )
                            } else {
                                submitOtp(editTextList)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // When the user declines or no data comes back, the boxes are re-enabled so the
                // code can be typed by hand.
                binding.otpField1.isEnabled = true
                binding.otpField2.isEnabled = true
                binding.otpField3.isEnabled = true
                binding.otpField4.isEnabled = true
                binding.otpField5.isEnabled = true
                binding.otpField6.isEnabled = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as SignUpActivity
    }

    /**
     * The job is cancelled first so that in-flight requests stop before the dialog is closed; the
     * try block keeps a failing dismiss from skipping super.onDestroy.
     */
    override fun onDestroy() {
        try {
            smsReceiver = null
            verifyJob.cancel()
            progressDialog?.let {
                it.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Paired with the registration in onResume so the receiver is registered only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        // Unregister the SMS receiver when the fragment is paused
        requireActivity().unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Register the SMS receiver again when the fragment resumes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (smsReceiver != null) {
                // The filter is non-null whenever the receiver is, because onViewCreated assigns
                // both.
                ContextCompat.registerReceiver(requireActivity(), smsReceiver, smsIntentFilter!!, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
            }
        } else if (smsReceiver != null) {
            requireActivity().registerReceiver(smsReceiver, smsIntentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "mobile" argument must be present and a String; if it is missing, the cast throws.
        mobile = arguments?.getSerializable("mobile") as String
        // Returns the insets unchanged, so no padding is applied for system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { _, insets ->
            insets
        }
        binding.skipButton.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.otpVerifyTv.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.modifyTv.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding.otpField1.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.otpField2.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.otpField3.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.otpField4.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.otpField5.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.otpField6.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.otpMessageTv.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding.sendAgainTv.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.timerTV.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        binding.requestOtpButton.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding.skipButton.text = AppUtils.getLabel(requireActivity(), "reg_skip")
        binding.otpVerifyTv.text = AppUtils.getLabel(requireActivity(), "reg_otp_verify")
        // The number is bolded and colored after the label; the color resource is concatenated as
        // its int value.
        binding.modifyTv.text = Html.fromHtml(
            AppUtils.getLabel(
                requireActivity(),
                "reg_otp_sent"
            ) + " <b> <font color='" + requireContext().resources.getColor(
                R.color.light_red
            ) + "'>" + mobile + "</font></b>"
        )
        binding.otpMessageTv.text = AppUtils.getLabel(requireActivity(), "reg_no_code")
        binding.sendAgainTv.text = AppUtils.getLabel(requireActivity(), "reg_send_again")
        binding.requestOtpButton.text = AppUtils.getLabel(requireActivity(), "reg_verify")
        progressDialog = ProgressDialog(requireActivity()).apply {
            setCancelable(false)
        }
        editTextList = listOf<TextInputEditText>(
            binding.otpField1,
            binding.otpField2,
            binding.otpField3,
            binding.otpField4,
            binding.otpField5,
            binding.otpField6
        )
        // Each box gets a text watcher and a key listener that know its position in editTextList.
        for ((index, editText) in editTextList.withIndex()) {
            editText.addTextChangedListener(OtpTextWatcher(index, 1, this))
            editText.setOnKeyListener(BackspaceKeyListener(index, editText, this, 0))
        }
        // Posts the starting state with the "no code" prompt.
        EventBus.post(
            VerifyUiUpdate(
                0,
                this@OtpVerificationFragment,
                true,
                false,
                AppUtils.getLabel(requireActivity(), "reg_no_code")
            )
        )
        // One listener class serves all four controls; the code 0 to 3 tells it which action to
        // take.
        binding.backButton.setOnClickListener(ActionClickListener(this, 0))
        binding.skipButton.setOnClickListener(ActionClickListener(this, 1))
        binding.sendAgainTv.setOnClickListener(ActionClickListener(this, 2))
        binding.verfiyOtpRl.setOnClickListener(ActionClickListener(this, 3))
        // Create an instance of SmsRetrieverClient
        val client = SmsRetriever.getClient(requireActivity())

        // Start listening for the verification SMS
        client.startSmsRetriever()
        // Prepare the SMS receiver; it is registered in onResume
        smsIntentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // SMS text arriving here is posted to the OTP screen's SmsListener, which fills the boxes.
        smsReceiver = SmsBroadcastReceiver(2).apply {
            // Received text is not handled inline; a Runnable is posted on EventBus that passes
            // the text to PaymentWrapper.fillOtpDigits.
            listener = {
                EventBus.post(
                    Runnable { PaymentWrapper(this@OtpVerificationFragment, 1).fillOtpDigits(it) }
                )
            }
        }
    }

    /**
     * An id of 0 requests a new OTP, and any other id verifies one; the caller supplies already
     * encrypted data.
     */
    fun callVerifyApi(id: Int, data: String) {
        // When offline, the error is posted and the method returns before the dialog is shown or
        // any request is made.
        if (!AppUtils.isNetworkConnected(requireContext())) {
            EventBus.post(
                VerifyUiUpdate(
                    0,
                    this@OtpVerificationFragment,
                    false,
                    true,
                    AppUtils.getLabel(requireActivity(), "internet_off")
                )
            )
            return
        }
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
        // A new API client is built on every call.
        val apiService: ApiService =
            ApiClientFactory.create2(requireContext(), "https://app.portal.example/")
        // The main dispatcher lets the response handling touch the dialog and the activity
        // directly; verifyJob ties the call to the fragment's life.
        CoroutineScope(Dispatchers.Main + verifyJob).launch(exceptionHandler) {
            try {
                val response = if (id == 0) {
                    apiService.sendOtpReg(data)
                } else {
                    apiService.verifyOtpReg(data)
                }
                // The dialog is closed before the body is read, so every branch below starts with
                // it hidden.
                progressDialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                val response1 = response.body()
                // Success needs a 2xx status, a non-null body and an empty string back from
                // getApiError for the body's status and msg.
                if (response.isSuccessful && response1 != null) {
                    if (AppUtils.getApiError(
                            requireActivity(), response1.status.toString(),
                            response1.msg
                        ) == ""
                    ) {
                        // On success the message is posted, then sendOtp signs in with the same
                        // data (JWT and user details).
                        EventBus.post(
                            VerifyUiUpdate(
                                0,
                                this@OtpVerificationFragment,
                                true,
                                false,
                                response1.msg
                            )
                        )
                        // The same encrypted data and id are handed on to sendOtp.
                        sendOtp(apiService, data, this@OtpVerificationFragment, id)
                    } else {
                        EventBus.post(
                            VerifyUiUpdate(
                                0,
                                this@OtpVerificationFragment,
                                false,
                                true,
                                response1.msg
                            )
                        )
                    }
                } else {
                    // A non-2xx status or an empty body gets the generic "something wrong" label.
                    EventBus.post(
                        VerifyUiUpdate(
                            0,
                            this@OtpVerificationFragment,
                            false,
                            true,
                            AppUtils.getLabel(
                                requireActivity(),
                                "reg_something_wrong"
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a request stopped by onDestroy ends quietly,
                // without closing the dialog or posting updates.
                if (e is CancellationException) throw e
                e.printStackTrace()
                progressDialog?.let {
                    if (it.isShowing) it.dismiss()
                }
                // Connectivity is checked again at failure time to choose between the offline
                // label and the generic one.
                EventBus.post(
                    VerifyUiUpdate(
                        0,
                        this@OtpVerificationFragment, false, true,
                        if (!AppUtils.isNetworkConnected(requireContext())) AppUtils.getLabel(
                            requireActivity(),
                            "internet_off"
                        )
                        else AppUtils.getLabel(requireActivity(), "reg_something_wrong")
                    )
                )
            }
        }

    }

    /**
     * Joins the boxes in list order (for example "1","2","3","4","5","6" gives "123456") without
     * checking length, then sends mobile, OTP, device type "0" and device token as AES-encrypted
     * JSON to the verify branch (id 1).
     */
    fun submitOtp(views: List<TextInputEditText>) {
        val requestTokenApiModel: EncryptionData = EncryptionData()
        requestTokenApiModel.mobile = mobile
        val builder = StringBuilder()
        for (view in views) {
            builder.append(view.text.toString())
        }
        requestTokenApiModel.otp = builder.toString()
        requestTokenApiModel.device_type = "0"
        requestTokenApiModel.device_id =
            AppUtils.getDeviceToken(requireContext())
        val jsonData: String = Gson().toJson(requestTokenApiModel)
        val data: String = AesEncryption.encryptAes(jsonData)
        callVerifyApi(1, data)
    }

    companion object {
        /**
         * Returns false at the first box whose text is null or empty; an empty list returns true.
         */
        fun allEditTextsFilled(editTexts: List<EditText>): Boolean {
            for (editText in editTexts) {
                val text = editText.text
                if (text == null || text.isEmpty()) {
                    return false
                }
            }
            return true
        }
    }
}
