package datastore.preferences

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs [block] on these preferences and freezes the preferences it returns.
 */
suspend fun Preferences.editCoroutine(
    block: suspend (Preferences) -> Preferences
): Preferences {
  // Freezes whatever block returns, which need not be this instance; setValue on it then throws.
  return block(this).apply {
    frozen.set(true)
  }
}

/**
 * The update step handed to the wrapped store: runs [transform] through [editCoroutine] on the
 * current preferences (continuation-passing form, the caller's continuation last).
 */
class EditCoroutine(
  private val transform: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>,
  private val completion: kotlin.coroutines.Continuation<Any?>?
) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(preferences: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
    val block = transform as suspend (Preferences) -> Preferences
    val edit: suspend () -> Any? = { (preferences as Preferences).editCoroutine(block) }
    return edit.startCoroutineUninterceptedOrReturn(continuation)
  }
}
