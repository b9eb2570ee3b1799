/*
 * Writes one typed key into the given MutablePreferences, or removes that key when the value is
 * null. It then passes the whole preferences object to ConfigLoader.updatePreferences for the
 * store.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PutPreferenceJob<T : Any>(val value: T?, val key: Preferences.Key<T>, val store: ConfigLoader) {
    suspend fun run(preferences: MutablePreferences) {
        if (value != null) {
            preferences[key] = value
        } else {
            preferences.remove(key)
        }

        ConfigLoader.updatePreferences(store, preferences)
    }
}
