/*
 * Sends the message as a MessageResult event, using an empty string when it is null.
 */
package citizen

import app.util.MessageResult

class ShowMessageCoroutine(
    private val viewModel: CitizenViewModel,
    private val message: String?
) {
    suspend fun run() {
        viewModel.events.send(MessageResult(message ?: ""))
    }
}
