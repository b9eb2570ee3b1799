package common

// Receives the text of an incoming message (an SMS receiver's listener).
interface MessageListener : (String) -> Unit {
    fun onMessage(message: String?)

    override fun invoke(message: String) = onMessage(message)
}
