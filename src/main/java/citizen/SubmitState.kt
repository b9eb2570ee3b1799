package citizen

/** The feedback form's submit progress, as CitizenFeedbackActivity reads it from submitState. */
sealed class SubmitState {
    object Idle : SubmitState()
    data class Loading(val isLoading: Boolean) : SubmitState()
    object Success : SubmitState()
    data class Error(val message: String) : SubmitState()
}
