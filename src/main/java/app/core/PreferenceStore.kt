/*
 * Typed get and put methods over the default SharedPreferences of the current application, which
 * the companion finds by reflection on ActivityThread.currentApplication. Several names forward to
 * the same few calls, such as setPreference to putString, or put, setInt and saveFlag to putInt.
 * Nothing is cached: each call fetches the preferences again. The shared instance sits in the
 * companion's instance field, which callers set and getInstance reads.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's stored settings: one shared instance over the application's default
 * SharedPreferences. Callers create it on first use with PreferenceStore(6). Reads of a missing
 * key give "", 0 or false; writes are applied in the background.
 */
class PreferenceStore(flags: Int) {

    /**
     * Looked up afresh on every access; while no application is found, every write is dropped and
     * every read returns its default.
     */
    val sharedPreferences: SharedPreferences?
        get() = application()?.let { PreferenceManager.getDefaultSharedPreferences(it) }

    val editor: SharedPreferences.Editor?
        get() = sharedPreferences?.edit()

    fun putString(key: String, value: String?) {
        // Each write opens a new editor for one change; a null value removes the key under the
        // SharedPreferences contract, so a later getString returns "".
        editor?.putString(key, value)?.apply()
    }

    fun getString(key: String): String {
        return sharedPreferences?.getString(key, "") ?: ""
    }

    fun setPreference(key: String, value: String?) = putString(key, value)

    fun getPreference(key: String): String = getString(key)

    fun record(key: String): String = getString(key)

    /**
     * Takes the value before the key, the reverse of putString and putBoolean.
     */
    fun putInt(value: Int, key: String) {
        editor?.putInt(key, value)?.apply()
    }

    fun setInt(value: Int, key: String) = putInt(value, key)

    fun put(value: Int, key: String) = putInt(value, key)

    fun saveFlag(value: Int, key: String) = putInt(value, key)

    fun getInt(key: String): Int {
        return sharedPreferences?.getInt(key, 0) ?: 0
    }

    fun getInteger(key: String): Int = getInt(key)

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)?.apply()
    }

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getBoolean(key: String): Boolean {
        return sharedPreferences?.getBoolean(key, false) ?: false
    }

    fun get(key: String): Boolean = getBoolean(key)

    companion object {
        @JvmField
        var instance: PreferenceStore? = null

        @JvmStatic
        fun getInstance(): PreferenceStore? = instance

        // The running application; null before the process has one.
        private fun application(): Context? {
            return try {
                Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null) as Application?
            } catch (e: Exception) {
                null
            }
        }
    }
}
