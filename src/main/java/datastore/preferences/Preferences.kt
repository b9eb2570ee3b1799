/*
 * Stores preference entries in a map keyed by PreferencesKey, and setValue refuses writes once the
 * frozen flag is set. Equality, hash code and the text form depend only on the entry map, never on
 * the frozen state.
 */
package datastore.preferences

import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class Preferences(
  val preferences: MutableMap<PreferencesKey, Any?>,
  frozen: Boolean
) {
  /**
   * The flag is kept in an AtomicBoolean, so a freeze set by editCoroutine is seen by later
   * setValue calls made on other threads.
   */
  val frozen = AtomicBoolean(frozen)

  constructor(frozen: Boolean) : this(LinkedHashMap(), frozen)

  fun getValue(key: PreferencesKey): Any? = preferences[key]
  fun setValue(key: PreferencesKey, value: Any?) {
    if (frozen.get()) {
      error("Do mutate preferences once returned to DataStore.")
    } else
      value
        ?.let {
          // A null value removes the key. A set is stored as an unmodifiable copy, so later
          // changes to the caller's set do not reach the stored entry.
          when (it) {
            is Set<*> -> {
              Collections.unmodifiableSet(it.toSet())
                .let { unmodifiableSet -> preferences[key] = unmodifiableSet }
            }
            else -> {
              preferences[key] = it
            }
          }
        }
        ?: if (frozen.get()) {
          error("Do mutate preferences once returned to DataStore.")
        } else {
          preferences.remove(key)
        }
  }

  override fun equals(other: Any?): Boolean = when (other) {
    is Preferences -> preferences == other.preferences
    else -> false
  }

  override fun hashCode(): Int {
    return preferences.hashCode()
  }

  override fun toString(): String {
    return preferences.entries.joinToString(",\n", "{\n", "\n}") {
      "  ${it.key.name} = ${it.value}"
    }
  }
}
