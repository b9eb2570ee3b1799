package app.viewevent

/** A screen request posted to an EventViewModel (StateUiHandler kind 7 turns it into navigation). */
open class ViewEvent
