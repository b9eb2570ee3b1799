/*
 * An open request posted as a ViewEvent, with an untyped payload.
 */
package app.viewevent

class OpenViewEvent(val data: Any?) : ViewEvent()
