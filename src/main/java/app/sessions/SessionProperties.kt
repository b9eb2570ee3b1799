/*
 * Declares the string preferences key that holds the session id.
 */
package app.sessions

import androidx.datastore.preferences.core.stringPreferencesKey

internal val sessionIdKey = stringPreferencesKey("session_id")
