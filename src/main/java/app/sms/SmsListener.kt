package app.sms

/** Told of an SMS read for the OTP screen, or that reading failed. */
interface SmsListener {
    fun fillOtpDigits(text: String?)
    fun onFailure(message: String)
}
