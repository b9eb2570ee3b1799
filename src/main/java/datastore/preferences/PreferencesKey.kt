/*
 * Keys compare, hash and print by name alone, so two instances with the same name refer to the
 * same entry.
 */
package datastore.preferences

class PreferencesKey(val name: String) {
  override fun equals(other: Any?): Boolean = when (other) {
    is PreferencesKey -> name == other.name
    else -> false
  }

  override fun hashCode(): Int {
    return name.hashCode()
  }

  override fun toString(): String {
    return name
  }
}
