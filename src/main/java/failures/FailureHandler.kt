package failures

/** Decides what a failure turns into: a fallback value, or the failure rethrown. */
interface FailureHandler {
    fun handle(failure: FailureException): Any
}
