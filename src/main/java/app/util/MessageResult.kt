/*
 * A UiEvent subtype that carries a text message, which may be null.
 */
package app.util

class MessageResult(val message: String?) : UiEvent()
