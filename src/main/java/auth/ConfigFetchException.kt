package auth

// Fetching the reCAPTCHA config failed.
class ConfigFetchException(message: String?) : Exception(message)
