package datastore.preferences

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
