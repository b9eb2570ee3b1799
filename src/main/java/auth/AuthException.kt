package auth

// An authentication failure reported with the message of its cause.
class AuthException(message: String) : Exception(message)
