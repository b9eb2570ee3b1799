/*
 * Routes taps on the settings rows to their actions, with one listener instance per row and the
 * row picked by the action code given at construction. Before doing anything, each branch reads
 * binding.iconImage and, for most rows, the fragment's shared lastLocationRequestTime. It then
 * starts an activity, opens a page or preview, or asks the fragment to show a confirmation dialog.
 * Network checks run inside the gate, so an offline tap still uses up the throttle window and ends
 * in an internet_off snackbar.
 */
package app.account

import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.databinding.ProfileBinding2
import app.util.AppUtils
import com.bradano.login.activities.LoginActivity
import com.bradano.profile.EditProfileActivity

/**
 * Click listener for the rows of the settings screen.
 * The [action] value chosen at construction selects which row's behaviour runs.
 * Clicks are ignored while the loading indicator is showing.
 */
class ProfileClickListener(
    private val binding: ProfileBinding2,
    private val fragment: SettingFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Every branch except 5 and 6 applies the same two gates: nothing happens while
     * binding.iconImage is visible, and nothing happens until at least 1000 ms have passed since
     * fragment.lastLocationRequestTime. That timestamp is shared by all rows, so a tap on one row
     * also blocks taps on every other row for the next second.
     */
    override fun onClick(view: View?) {
        // Action codes 0 to 12 have their own branches; any other value, such as 13 or -1, falls
        // through to the else branch at the end.
        when (action) {

            // Login
            0 -> {
                // Guard: loading indicator must not be showing, and 1s must have elapsed
                val loadingLoc = binding.iconImage
                // SystemClock.elapsedRealtime is monotonic, so the gap is not disturbed by wall
                // clock changes. Example: with lastLocationRequestTime at 5000 ms, a tap at 5800
                // ms gives 800 and is dropped, while a tap at 6000 ms gives exactly 1000 and
                // passes.
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    // The timestamp is set before the network check, so the one second window
                    // starts even when the tap only ends in a snackbar.
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(fragment.settingsActivity)) {
                        // Login state is not checked here; the login screen opens whenever a
                        // connection is present.
                        fragment.startActivity(Intent(fragment.settingsActivity, LoginActivity::class.java))
                    } else {
                        // The message text comes from getLabel with the internet_off key, the same
                        // snackbar shown by every row that checks connectivity.
                        AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "internet_off"))
                    }
                }
            }

            // Play Store listing
            1 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    // This row needs no connectivity check and goes straight to the store listing
                    // helper.
                    AppUtils.openPlayStoreListing(fragment.settingsActivity)
                }
            }

            // Share app
            2 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    val activity = fragment.settingsActivity
                    val packageName = activity.packageName
                    val appName = activity.resources.getString(2131951660)
                    // For a package named com.example.app the text ends with
                    // details?id=com.example.app, so the link points at the installed package's
                    // own listing.
                    val shareBody = buildString {
                        append("Check out ")
                        append(appName)
                        append(" App at: https://play.google.com/store/apps/details?id=")
                        append(packageName)
                    }
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, shareBody)
                        type = "text/plain"
                    }
                    // Wrapping the intent in createChooser shows the picker on every tap instead
                    // of letting a saved default app take the share without asking.
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"))
                }
            }

            // Privacy Policy
            3 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(fragment.settingsActivity)) {
                        // Any exception from openLegalPage is caught and dropped, so a failed open
                        // leaves the screen unchanged with no message.
                        try {
                            fragment.openLegalPage("privay_policy")
                        } catch (_: Exception) { }
                    } else {
                        AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "internet_off"))
                    }
                }
            }

            // Edit Profile
            4 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // at the time of the tap.
                    fragment.startActivity(Intent(fragment.requireContext(), EditProfileActivity::class.java))
                }
            }

            // Current location
            5 -> {
                val loadingLoc = binding.iconImage
                // Rows 5 and 6 skip the one second gate and never write lastLocationRequestTime. A
                // location fetch therefore does not block the other rows, and every tap made while
                // iconImage is hidden calls fetchCurrentLocation again.
                if (loadingLoc.visibility != View.VISIBLE) {
                    fragment.fetchCurrentLocation()
                }
            }

            // Current location
            6 -> {
                val loadingLoc = binding.iconImage
                // Same behaviour as action 5; the two codes are interchangeable here.
                if (loadingLoc.visibility != View.VISIBLE) {
                    fragment.fetchCurrentLocation()
                }
            }

            // Profile picture preview
            7 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    AppUtils.getUserDetails()
                    // TextUtils.isEmpty treats null and an empty string alike, so users without a
                    // stored picture get no preview. The preview is anchored on avatarImage, while
                    // action 12 uses profileImage.
                    if (!TextUtils.isEmpty(AppUtils.getUserDetails().profile_picture)) {
                        AppUtils.openProfilePicPreview(
                            fragment.settingsActivity,
                            AppUtils.getUserDetails().profile_picture,
                            binding.avatarImage
                        )
                    }
                }
            }

            // Logout
            8 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(fragment.settingsActivity)) {
                        // Logged-in users get a confirmation dialog; logged-out users are passed
                        // to checkLoginAndSignUp instead, with all three redirect flags false.
                        if (AppUtils.isLoggedIn()) {
                            // The no label goes to positiveText and the yes label to negativeText,
                            // so the confirming choice is the dialog's negative button.
                            // dialogValue is what separates this call from the delete account and
                            // clear cache dialogs built by the same method.
                            fragment.showPermissionDialog(
                                dialogTitle = AppUtils.getLabel(fragment.settingsActivity, "reg_log_out"),
                                dialogMessage = AppUtils.getLabel(fragment.settingsActivity, "reg_logout_message"),
                                positiveText = AppUtils.getLabel(fragment.settingsActivity, "no"),
                                negativeText = AppUtils.getLabel(fragment.settingsActivity, "yes"),
                                dialogValue = "for_logout"
                            )
                        } else {
                            AppUtils.checkLoginAndSignUp(
                                fragment.settingsActivity,
                                isSplash = false, redirectToSubscription = false, isRedirectToCitizenConnect = false
                            )
                        }
                    } else {
                        // When offline, neither the dialog nor the sign-up path runs, whatever the
                        // login state.
                        AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "internet_off"))
                    }
                }
            }

            // Delete Account
            9 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(fragment.settingsActivity)) {
                        // Unlike logout, a logged-out user here only sees the
                        // reg_not_login_message snackbar and is not sent to sign up.
                        if (AppUtils.isLoggedIn()) {
                            fragment.showPermissionDialog(
                                dialogTitle = AppUtils.getLabel(fragment.settingsActivity, "reg_delete_account"),
                                dialogMessage = AppUtils.getLabel(fragment.settingsActivity, "reg_delete_ac_message"),
                                positiveText = AppUtils.getLabel(fragment.settingsActivity, "no"),
                                negativeText = AppUtils.getLabel(fragment.settingsActivity, "yes"),
                                dialogValue = "for_delete_account"
                            )
                        } else {
                            AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "reg_not_login_message"))
                        }
                    } else {
                        AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "internet_off"))
                    }
                }
            }

            // Terms & Conditions
            10 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(fragment.settingsActivity)) {
                        try {
                            // As with the privacy policy row, exceptions from openLegalPage are
                            // swallowed; the key term_condition is passed as is.
                            fragment.openLegalPage("term_condition")
                        } catch (_: Exception) { }
                    } else {
                        AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "internet_off"))
                    }
                }
            }

            // Clear Cache
            11 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    // Clearing the cache needs neither a connection nor a login, so the
                    // confirmation dialog is shown on every tap that passes the gate.
                    fragment.showPermissionDialog(
                        dialogTitle = AppUtils.getLabel(fragment.settingsActivity, "clear_cache_title"),
                        dialogMessage = AppUtils.getLabel(fragment.settingsActivity, "clear_cache"),
                        positiveText = AppUtils.getLabel(fragment.settingsActivity, "no"),
                        negativeText = AppUtils.getLabel(fragment.settingsActivity, "yes"),
                        dialogValue = "for_clear_cache"
                    )
                }
            }

            // Subscription profile picture preview
            12 -> {
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    AppUtils.getUserDetails()
                    // Same null-or-empty check as action 7, but this preview is anchored on
                    // profileImage.
                    if (!TextUtils.isEmpty(AppUtils.getUserDetails().profile_picture)) {
                        // profileImage is nullable, so the preview is skipped when that view is
                        // absent.
                        binding.profileImage?.let {
                            AppUtils.openProfilePicPreview(
                                fragment.settingsActivity,
                                AppUtils.getUserDetails().profile_picture,
                                it
                            )
                        }
                    }
                }
            }

            // Language / Login
            else -> {
                // Identical to action 0 except that the intent carries forlanguage set to true.
                // Because this is the else branch, any unlisted action code ends up here.
                val loadingLoc = binding.iconImage
                if (loadingLoc.visibility != View.VISIBLE &&
                    SystemClock.elapsedRealtime() - fragment.lastLocationRequestTime >= 1_000L
                ) {
                    fragment.lastLocationRequestTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(fragment.settingsActivity)) {
                        val intent = Intent(fragment.settingsActivity, LoginActivity::class.java)
                        intent.putExtra("forlanguage", true)
                        fragment.startActivity(intent)
                    } else {
                        AppUtils.showSnackbar(fragment.settingsActivity, AppUtils.getLabel(fragment.settingsActivity, "internet_off"))
                    }
                }
            }
        }
    }
}
