package app.task

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * The base of the app's activities: an AppCompatActivity whose delegate the code reaches as
 * controller().
 */
open class ActivityHost : AppCompatActivity() {
    fun controller(): AppCompatDelegate = delegate
}
