package app.network

/**
 * The plain JSON answer to sendOtpReg and verifyOtpReg: a status and the server's message, which
 * OtpVerificationFragment shows.
 */
data class OtpRegResponse(
    val status: String? = null,
    val msg: String? = null
)
