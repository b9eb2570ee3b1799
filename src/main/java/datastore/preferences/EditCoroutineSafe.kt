package datastore.preferences

import java.util.Collections

/**
 * Runs [block] on a mutable, unfrozen copy of these preferences and returns that copy.
 */
suspend fun Preferences.editCoroutineSafe(
    block: suspend (Preferences) -> Unit
): Preferences {
  // Edits go to a new map, so block never changes these preferences.
  return Preferences(Collections.unmodifiableMap(this.preferences).toMutableMap(), false).also {
    block(it)
  }
}
