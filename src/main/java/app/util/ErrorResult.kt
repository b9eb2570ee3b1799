/*
 * A UiEvent subtype that carries a Throwable in exception.
 */
package app.util

class ErrorResult(val exception: Throwable) : UiEvent()
