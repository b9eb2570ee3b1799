/*
 * A close request posted as a ViewEvent, with an untyped payload.
 */
package app.viewevent

class CloseViewEvent(val data: Any?) : ViewEvent()
