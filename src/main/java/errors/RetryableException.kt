package errors

// A failure after which the operation may be tried again.
class RetryableException(message: String?) : Exception(message)
