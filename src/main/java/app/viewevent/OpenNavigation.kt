/*
 * Carries an open request's payload, untyped; not a ViewEvent.
 */
package app.viewevent

class OpenNavigation(val data: Any?)
