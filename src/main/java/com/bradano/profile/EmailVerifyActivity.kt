package com.bradano.profile

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.EditText
import app.analytics.UiNotifier
import app.binder.DataBinderRegistry
import app.citizen.connect.OtpTextWatcher
import app.contracts.ResultContract
import app.coroutines2.CoroutineBuilders
import app.crypto.AppUtils as CryptoUtils
import app.databinding.FormBaseBinding
import app.dispatch2.Dispatcher
import app.error.BackspaceKeyListener
import app.error.ErrorHandler
import app.error.VerifyUiUpdate
import app.network.ApiClientFactory
import app.profile.EmailVerifyClickListener
import app.profile.OtpResendCoroutine
import app.results.ResultHandler
import com.google.gson.Gson as JsonSerializer
import app.sms.SmsReceiver
import app.task.ActivityHost
import app.uithread.MainDispatcherHolder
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
    var progressDialog: ProgressDialog? = null
    private val smsHelper = ErrorHandler(this)
    private var smsFilter: IntentFilter? = null
    private var smsReceiver: SmsReceiver? = null
    /**
     * onActivityResult compares request codes against this value.
     */
    private val SMS_CONSENT_REQUEST = 200
    var verifyType: Int = 0

    init {
        registerForActivityResult(ResultContract(8), ResultHandler(this, 15))
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            // -1 is RESULT_OK. On cancel, or with no data, the six OTP fields are re-enabled so
            // the code can be typed by hand.
            if (resultCode == -1 && data != null) {
                val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                extractOtp(message)
            } else {
                binding.n.isEnabled = true
                binding.o.isEnabled = true
                binding.p.isEnabled = true
                binding.q.isEnabled = true
                binding.r.isEnabled = true
                binding.s.isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.bindContentView(this, 2131623974) as FormBaseBinding

        // The "email" extra is required. Without it, !! throws and the screen fails to start.
        email = intent.getStringExtra("email")!!
        // The type defaults to 0, which selects the verify_email payload in submitRegistration.
        verifyType = intent.getIntExtra("type", 0)

        binding.u.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "4")
        binding.m.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "3")

        binding.n.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.o.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.p.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.q.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.r.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")
        binding.s.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")

        binding.t.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "3")
        binding.w.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "4")
        binding.y.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "4")
        binding.v.typeface = AppUtils.getTypefaceForLanguage(this@EmailVerifyActivity, "2")

        binding.x.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_skip")
        binding.u.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_otp_verify")

        // The OTP-sent label is followed by the email in bold, in a colour read from resources.
        val text = Html.fromHtml(
            AppUtils.getLabel(this@EmailVerifyActivity, "reg_otp_sent") +
                    " <b> <font color='" + resources.getColor(2131099694) + "'>" +
                    email + "</font></b>"
        )
        binding.m.text = text

        binding.t.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_no_code")
        binding.w.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_send_again")
        binding.v.text = AppUtils.getLabel(this@EmailVerifyActivity, "reg_verify")

        progressDialog = ProgressDialog(this@EmailVerifyActivity)
        (progressDialog as Dialog?)?.setCancelable(false)

        val textList = listOf(
            binding.n,
            binding.o,
            binding.p,
            binding.q,
            binding.r,
            binding.s
        )
        editTextList = textList

        // Each watcher and key listener receives its field's position in the list, n=0 through
        // s=5.
        editTextList.forEachIndexed { index, editText ->
            editText.addTextChangedListener(OtpTextWatcher(index, 2, this))
            editText.setOnKeyListener(BackspaceKeyListener(index, editText, this@EmailVerifyActivity, 1))
        }

        val errorLang = AppUtils.getLabel(this@EmailVerifyActivity, "reg_no_code")
        UiNotifier.post(VerifyUiUpdate(2, this, true, false, errorLang))

        binding.l.setOnClickListener(EmailVerifyClickListener(this, 0))
        binding.w.setOnClickListener(EmailVerifyClickListener(this, 1))
        binding.z.setOnClickListener(EmailVerifyClickListener(this, 2))

        // SMS retrieval starts here. The receiver built below is registered only in onResume.
        val smsRetrieverClient = SmsRetriever.getClient(this)
        smsRetrieverClient.startSmsRetriever()

        smsFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        smsReceiver = SmsReceiver(2).apply { listener = Dispatcher(this@EmailVerifyActivity, 16) }
    }

    override fun onDestroy() {
        try {
            if (progressDialog != null) progressDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so the receiver is only active while the
        // screen is in front.
        unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // API 33 brought exported/not-exported flags for runtime receivers. From that level,
        // registration goes through a separate helper.
        if (Build.VERSION.SDK_INT >= 33) {
            smsReceiver?.let { com.google.common.io.b_2.y(this, it, smsFilter) }
        } else {
            smsReceiver?.let { registerReceiver(it, smsFilter) }
        }
    }

    fun sendOtpRequest(type: Int, otp: String?) {
        if (AppUtils.isNetworkConnected(this@EmailVerifyActivity)) {
            // The dialog cannot be cancelled. It is shown once per request and closed again in
            // onDestroy.
            if (progressDialog != null && !progressDialog!!.isShowing) progressDialog!!.show()
            val apiService = ApiClientFactory.create2(this@EmailVerifyActivity, "https://app.newsservice.example/")
            // The request runs on the main dispatcher, and smsHelper handles its errors.
            CoroutineBuilders.launch(
                CoroutineBuilders.scope(MainDispatcherHolder.dispatcher), smsHelper, 0,
                OtpResendCoroutine(apiService, otp, this@EmailVerifyActivity, type, null), 2
            )
        } else {
            // When offline, no request is sent and only the internet-off label is posted.
            val errorLang = AppUtils.getLabel(this@EmailVerifyActivity, "internet_off")
            UiNotifier.post(VerifyUiUpdate(2, this@EmailVerifyActivity, false, true, errorLang))
        }
    }

    fun submitRegistration(editTextList: List<EditText?>) {
        // Both branches send the joined OTP digits in phone_no and call sendOtpRequest with 1.
        // Type 0 sends verify_email with device_type "1". Any other type sends email with
        // device_type "0".
        if (verifyType == 0) {
            val email = email
            val phone_no = concatText(editTextList)
            val deviceToken = AppUtils.getDeviceToken(this@EmailVerifyActivity)
            val encryptionData = EncryptionData(
                phone_no = phone_no, verify_email = email, device_type = "1", device_token = deviceToken
            )
            val jsonData = JsonSerializer().toJson(encryptionData)
            // The request carries the serialized JSON only in AES-encrypted form.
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

    fun extractOtp(message: String?) {
        try {
            // This pre-check accepts any six consecutive digits. If those digits only occur inside
            // a longer digit run, the loop below finds nothing and otp stays "". get(0) then
            // throws, the catch swallows it, and the fields stay unchanged.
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
                binding.n.setText(otp?.get(0).toString())
                binding.o.setText(otp?.get(1).toString())
                binding.p.setText(otp?.get(2).toString())
                binding.q.setText(otp?.get(3).toString())

                binding.r.setText(otp?.get(4).toString())
                binding.s.setText(otp?.get(5).toString())

                // Fields disabled elsewhere are enabled again once the code is filled in.
                binding.n.isEnabled = true
                binding.o.isEnabled = true
                binding.p.isEnabled = true
                binding.q.isEnabled = true
                binding.r.isEnabled = true
                binding.s.isEnabled = true

                // After a successful fill all six fields hold one digit each, so this normally
                // submits at once.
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
         * Fields are joined in list order, so "1","2","3","4","5","6" gives "123456". A null entry
         * throws.
         */
        fun concatText(editTextList: List<EditText?>): String {
            val textbuilder = StringBuilder()
            for (item in editTextList) {
                textbuilder.append(item!!.text.toString())
            }
            return textbuilder.toString()
        }

        /**
         * An empty list counts as filled and returns true.
         */
        fun allFilled(editTextList: List<EditText?>): Boolean {
            for (item in editTextList) {
                if (item!!.text.isNullOrEmpty()) return false
            }
            return true
        }
    }
}
