package app.config

object KeyConstants {
    // Digits appended to the user id before the AES key and IV are derived; each of the first 16
    // characters of id + SALT must be a digit.
    const val SALT = "4817302965183074"
}
