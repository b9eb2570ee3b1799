/*
 * Carries a close request's payload, untyped; not a ViewEvent.
 */
package app.viewevent

class CloseNavigation(val data: Any?)
