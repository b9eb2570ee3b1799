/*
 * Runs a splash-screen action chosen by kind. Kinds 1 and 2 do the same thing: once the activity
 * is at least created they make sure the shared PreferenceStore exists, read
 * is_preference_selected, and start LoginActivity with fromSplash set to true when that value is
 * not true, or MainActivity with from set to true when it is. Kind 0 and any other kind call
 * handleDeepLink with empty strings and false.
 */
package app.login.handlers

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.core.PreferenceStore
import com.bradano.home.activities.MainActivity
import com.bradano.login.activities.LoginActivity
import com.bradano.login.activities.SplashActivity

internal class SplashActionLambda(
    private val activity: SplashActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.handleDeepLink("", "", "", false, "")
            }

            1 -> {
                // launchWhenCreated holds the block until the lifecycle reaches CREATED, so the
                // activity is never started from an activity that is not yet created.
                activity.lifecycleScope.launchWhenCreated {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }

                    // Only a stored value equal to Boolean true counts as saved; a missing key, a
                    // null store or any other value sends the user to login.
                    val isLanguageSaved =
                        if (PreferenceStore.instance?.get("is_preference_selected") == true) {
                            true
                        } else {
                            false
                        }

                    if (isLanguageSaved.not()) {
                        val loginIntent = Intent(activity, LoginActivity::class.java)
                        loginIntent.putExtra("fromSplash", true)
                        activity.startActivity(loginIntent)
                    } else {
                        val mainIntent = Intent(activity, MainActivity::class.java)
                        mainIntent.putExtra("from", true)
                        activity.startActivity(mainIntent)
                    }
                }
            }

            2 -> {
                // Same routing as kind 1; a change to it has to be made in both branches.
                activity.lifecycleScope.launchWhenCreated {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }

                    val isLanguageSaved =
                        if (PreferenceStore.instance?.get("is_preference_selected") == true) {
                            true
                        } else {
                            false
                        }

                    if (isLanguageSaved.not()) {
                        val loginIntent = Intent(activity, LoginActivity::class.java)
                        loginIntent.putExtra("fromSplash", true)
                        activity.startActivity(loginIntent)
                    } else {
                        val mainIntent = Intent(activity, MainActivity::class.java)
                        mainIntent.putExtra("from", true)
                        activity.startActivity(mainIntent)
                    }
                }
            }

            else -> {
                activity.handleDeepLink("", "", "", false, "")
            }
        }
    }
}
