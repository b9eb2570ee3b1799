package app.prefs

import kotlinx.coroutines.flow.first

class PreferencesCopyJob(val dataStore: ConfigLoader) {
    suspend fun run() {
        // Only the first emitted snapshot is read, so edits made after this point are not part of
        // the copy.
        val current = dataStore.dataStore.data.first()
        // Publishes a frozen copy of the current preferences
        ConfigLoader.updatePreferences(
            dataStore,
            current.toPreferences()
        )
    }
}
