/*
 * Screen where the user enters a six-digit code sent for email verification. onCreate requires an
 * "email" extra and reads a "type" extra into verifyType. It then styles and labels the views,
 * wires the six code fields to indexed text and backspace listeners, starts the SMS Retriever and
 * builds the SMS receiver. The receiver is registered in onResume and unregistered in onPause, so
 * SMS broadcasts reach it only while the screen is in the foreground. When an SMS consent result
 * arrives, extractOtp fills the fields. If all six are filled, submitRegistration builds an
 * EncryptionData, serializes it to JSON and AES-encrypts it, and sendOtpRequest sends it through
 * resendOtp in a lifecycle-bound coroutine. Offline and error states are reported by posting a
 * VerifyUiUpdate to the event bus.
 */
package com.bradano.profile

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.EditText
import app.events.EventBus as UiNotifier
import binder.DataBinderRegistry
import app.citizen.connect.OtpTextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.coroutines2.CoroutineBuilders
import app.crypto.AppUtils as CryptoUtils
import app.databinding.FormBaseBinding
import app.dispatch2.Dispatcher
import app.error.BackspaceKeyListener
import app.error.ErrorHandler
import app.error.VerifyUiUpdate
import app.network.ApiClientFactory
import app.profile.EmailVerifyClickListener
import app.profile.resendOtp
import app.results.ResultHandler
import com.google.gson.Gson as JsonSerializer
import app.receiver.SmsBroadcastReceiver as SmsReceiver
import app.task.ActivityHost
import app.util.AppUtils
import android.app.ProgressDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.bradano.models.utils.EncryptionData
import java.util.regex.Pattern

class EmailVerifyActivity : ActivityHost() {
    lateinit var binding: FormBaseBinding
    var email: String = ""
    lateinit var editTextList: List<TextInputEditText>
    /**
     * Created in onCreate as non-cancelable, shown before each network request, and dismissed in
     * onDestroy.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Passed to CoroutineBuilders.launch, together with the request block, in sendOtpRequest.
     */
    private val smsHelper = ErrorHandler(this)
    /**
     * Set at the end of onCreate to the SMS Retriever broadcast action, and read by onResume when
     * the receiver is registered.
     */
    private var smsFilter: IntentFilter? = null
    private var smsReceiver: SmsReceiver? = null
    /**
     * Request code that onActivityResult matches before it reads an SMS from the returned intent.
     */
    private val SMS_CONSENT_REQUEST = 200
    /**
     * Taken from the "type" extra, with 0 as the default. A value of 0 selects the verify_email
     * payload in submitRegistration, and any other value selects the email payload.
     */
    var verifyType: Int = 0

    init {
        // Registered in the initializer because activity-result launchers must be registered
        // before the activity reaches the STARTED state. Results go to ResultHandler(this, 15).
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 15))
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            // -1 is Activity.RESULT_OK, and only then is the SMS text read and parsed. On a denial
            // or with no data, the six fields are re-enabled so the code can be typed by hand.
            if (resultCode == -1 && data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                extractOtp(message)
            } else {
                binding.otpField1.isEnabled = true
                binding.otpField2.isEnabled = true
                binding.otpField3.isEnabled = true
                binding.otpField4.isEnabled = true
                binding.otpField5.isEnabled = true
                binding.otpField6.isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        // The binding must be assigned before any view access in this method and in the methods
        // that run later.
        binding = DataBinderRegistry.bindContentView(this, 2131623974) as FormBaseBinding

        // The caller must supply "email". A missing extra throws here and stops onCreate.
        email = intent.getStringExtra("email")!!
        verifyType = intent.getIntExtra("type", 0)

        binding.otpVerifyTv.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "4")
        binding.modifyTv.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "3")

        binding.otpField1.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.otpField2.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.otpField3.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.otpField4.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.otpField5.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.otpField6.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")

        binding.otpMessageTv.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "3")
        binding.sendAgainTv.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "4")
        binding.timerTV.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "4")
        binding.requestOtpButton.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")

        binding.skipButton.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_skip")
        binding.otpVerifyTv.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_otp_verify")

        // The localized "code sent" label is followed by the email shown in bold, in a color read
        // from resources.
        val text = Html.fromHtml(
            AppUtils.getLabel(this@EmailVerifyActivity, "reg_otp_sent") +
                    " <b> <font color='" + resources.getColor(2131099694) + "'>" +
                    email + "</font></b>"
        )
        binding.modifyTv.text = text

        binding.otpMessageTv.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_no_code")
        binding.sendAgainTv.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_send_again")
        binding.requestOtpButton.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_verify")

        progressDialog = ProgressDialog(this@EmailVerifyActivity)
        (progressDialog as Dialog?)?.setCancelable(false)

        val textList = listOf(
            binding.otpField1,
            binding.otpField2,
            binding.otpField3,
            binding.otpField4,
            binding.otpField5,
            binding.otpField6
        )
        editTextList = textList

        // Each watcher and key listener receives its field's position in the list, otpField1=0 through
        // otpField6=5.
        editTextList.forEachIndexed { index, editText ->
            editText.addTextChangedListener(OtpTextWatcher(index, 2, this))
            editText.setOnKeyListener(BackspaceKeyListener(index, editText, this@EmailVerifyActivity, 1))
        }

        val errorLang = AppUtils.getLabel(this@EmailVerifyActivity, "reg_no_code")
        // Posts the starting UI state with flags true/false and the "reg_no_code" label.
        UiNotifier.post(VerifyUiUpdate(2, this, true, false, errorLang))

        // The three click targets share one listener class and are told apart by the codes 0, 1
        // and 2.
        binding.backButton.setOnClickListener(EmailVerifyClickListener(this, 0))
        binding.sendAgainTv.setOnClickListener(EmailVerifyClickListener(this, 1))
        binding.verfiyOtpRl.setOnClickListener(EmailVerifyClickListener(this, 2))

        val smsRetrieverClient = SmsRetriever.getClient(this)
        // Starts waiting for a matching SMS. The result arrives as the SMS_RETRIEVED broadcast
        // that smsFilter matches.
        smsRetrieverClient.startSmsRetriever()

        smsFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Broadcasts that reach the receiver are forwarded to the onMessage of Dispatcher(this,
        // 16).
        smsReceiver = SmsReceiver(2).apply { listener = Dispatcher(this@EmailVerifyActivity, 16)::onMessage }
    }

    override fun onDestroy() {
        try {
            // A failure while dismissing is printed and does not stop super.onDestroy from
            // running.
            if (progressDialog != null) progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // From API 33, registration passes an explicit RECEIVER_EXPORTED flag. Both branches
        // require the broadcaster to hold SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= 33) {
            smsReceiver?.let { ContextCompat.registerReceiver(this, it, smsFilter!!, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED) }
        } else {
            smsReceiver?.let { registerReceiver(it, smsFilter, SmsRetriever.SEND_PERMISSION, null) }
        }
    }

    /**
     * When connected, shows the progress dialog unless it is already showing and runs resendOtp on
     * lifecycleScope, so the request is cancelled with the activity. A null otp throws inside the
     * coroutine. When offline, it posts the "internet_off" label instead.
     */
    fun sendOtpRequest(type: Int, otp: String?) {
        if (AppUtils.isNetworkConnected(this@EmailVerifyActivity)) {
            if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
            val apiService = ApiClientFactory.create2(this@EmailVerifyActivity, "https://app.newsservice.example/")
            CoroutineBuilders.launch(lifecycleScope, smsHelper) {
                resendOtp(apiService, otp!!, this@EmailVerifyActivity, type)
            }
        } else {
            val errorLang = AppUtils.getLabel(this@EmailVerifyActivity, "internet_off")
            UiNotifier.post(VerifyUiUpdate(2, this@EmailVerifyActivity, false, true, errorLang))
        }
    }

    /**
     * Both branches encrypt the payload and send it with type 1, and phone_no carries the joined
     * code (fields "1" to "6" give "123456"). verifyType 0 puts the address in verify_email with
     * device_type "1", while any other type uses email with device_type "0".
     */
    fun submitRegistration(editTextList: List<EditText?>) {
        if (verifyType == 0) {
            val email = email
            val phone_no = concatText(editTextList)
            val deviceToken = AppUtils.getDeviceToken(this@EmailVerifyActivity)
            val encryptionData = EncryptionData(
                phone_no = phone_no, verify_email = email, device_type = "1", device_token = deviceToken
            )
            val jsonData = JsonSerializer().toJson(encryptionData)
            val encryptedString = CryptoUtils.encryptAes(jsonData)
            sendOtpRequest(1, encryptedString)
        } else {
            val encryptionData = EncryptionData(
                email = email, phone_no = concatText(editTextList), device_type = "0",
                device_token = AppUtils.getDeviceToken(this@EmailVerifyActivity)
            )
            val jsonData = JsonSerializer().toJson(encryptionData)
            val encryptedString = CryptoUtils.encryptAes(jsonData)
            sendOtpRequest(1, encryptedString)
        }
    }

    /**
     * Runs only for a non-empty message that contains six digits in a row. The loop keeps the last
     * six-digit run bounded by word boundaries, so "code 123456, ref 654321" yields "654321". If
     * no bounded run exists, otp stays empty, the indexed reads below throw, and the catch absorbs
     * the error.
     */
    fun extractOtp(message: String?) {
        try {
            if (message != null && !message.equals("", ignoreCase = true) &&
                Pattern.compile("(|^)\\d{6}").matcher(message).find()
            ) {
                // Takes the last standalone 6-digit number in the message.
                var otp: String? = ""
                val p = Pattern.compile("\\b\\d{6}\\b")
                val m = p.matcher(message)
                while (m.find()) {
                    otp = m.group(0)
                }
                Log.e("OTP MESSAGE", "OTP received")
                binding.otpField1.setText(otp?.get(0).toString())
                binding.otpField2.setText(otp?.get(1).toString())
                binding.otpField3.setText(otp?.get(2).toString())
                binding.otpField4.setText(otp?.get(3).toString())

                binding.otpField5.setText(otp?.get(4).toString())
                binding.otpField6.setText(otp?.get(5).toString())

                // Undoes any disabling of the fields, the same as the fallback in
                // onActivityResult.
                binding.otpField1.isEnabled = true
                binding.otpField2.isEnabled = true
                binding.otpField3.isEnabled = true
                binding.otpField4.isEnabled = true
                binding.otpField5.isEnabled = true
                binding.otpField6.isEnabled = true

                // Submits automatically only when every field is non-empty. Otherwise it posts the
                // "reg_fill_otp" label.
                if (allFilled(editTextList)) {
                    submitRegistration(editTextList as List<EditText?>)
                } else {
                    val errorLang = AppUtils.getLabel(this@EmailVerifyActivity, "reg_fill_otp")
                    UiNotifier.post(VerifyUiUpdate(2, this@EmailVerifyActivity, false, true, errorLang))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Joins the field texts in list order, so the order of the list sets the digit order. A
         * null element throws.
         */
        fun concatText(editTextList: List<EditText?>): String {
            val textbuilder = StringBuilder()
            for (item in editTextList) {
                textbuilder.append(item!!.text.toString())
            }
            return textbuilder.toString()
        }

        /**
         * Returns true for an empty list, and false as soon as any field is null-text or empty.
         */
        fun allFilled(editTextList: List<EditText?>): Boolean {
            for (item in editTextList) {
                if (item!!.text.isNullOrEmpty()) return false
            }
            return true
        }
    }
}
