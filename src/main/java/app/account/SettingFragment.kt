/*
 * Builds the settings screen shown inside SettingsActivity. setupViews localizes and styles the
 * labels, creates a non-cancelable progress dialog, and hands each row's clicks and the
 * notification switch to listener objects tagged with an integer code. The location flow starts in
 * fetchCurrentLocation, which throttles calls, checks permissions and providers, and otherwise
 * shows a dialog whose outcome MiscDispatcher handles by string key; onRequestPermissionsResult
 * comes back into it once every permission is granted. onResume reconciles the notification switch
 * with the system setting and the stored isNotificationEnabled value, and logOut resets local user
 * state and restarts MainActivity. onAttach must set host before anything reads settingsActivity.
 */
package app.account

import app.base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat as ColorResolver
import listeners.DialogDismissListener as DialogButtonHandler
import location.LocationHelper as LocationProvider
import app.account.ProfileClickListener
import app.account.ProfileUiUpdater
import app.account.DialogStateObserver
import app.account.NotificationSwitchListener
import app.databinding.ProfileBinding2
import app.details.listeners.AppHelpers
import app.core.MiscDispatcher
import app.core.PreferenceStore
import app.home4.HomeViewModel
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.ArticleStyles
import app.util.DialogHelper
import android.app.ProgressDialog
import app.events.EventBus
import com.bradano.R
import com.bradano.home.activities.MainActivity
import com.bradano.home.activities.SettingsActivity
import com.bradano.models.profile.UserDetails
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.util.ArrayList
import java.util.HashMap

class SettingFragment : BaseFragment<ProfileBinding2>(R.layout.fragment_setting) {

    /**
     * Set only in onAttach by a cast, so attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    lateinit var host: SettingsActivity

    // Location throttling & permission state
    var lastLocationRequestTime: Long = 0
    /**
     * Counts denied permission callbacks, at most one per callback. Nothing in this class resets
     * it, so from the second denial onward the dialog offers the system settings instead of asking
     * again.
     */
    var deniedPermissionCount = 0
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other code go to super.
     */
    val locationPermissionRequestCode = 3

    /**
     * Created in setupViews and dismissed in onDestroy.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * Holds the system-level answer read in onResume, not the stored preference.
     */
    var notificationsEnabled = true

    /**
     * Reading this before onAttach has run throws UninitializedPropertyAccessException, because
     * host is lateinit.
     */
    val settingsActivity: SettingsActivity get() = host

    // ── Lifecycle ────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as SettingsActivity
    }

    /**
     * Any exception from dismissing the dialog is printed and swallowed, so super.onDestroy always
     * runs.
     */
    override fun onDestroy() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    // ── Layout wiring ────────────────────────────────────────────────────────

    override fun setupViews() {
        // The screen title lives on the activity's own binding, not on this fragment's layout.
        val headerBinding = settingsActivity.binding
        headerBinding.titleText.text = AppUtils.getLabel(settingsActivity, "setting_btn")

        val binding = binding as ProfileBinding2
        // The key strings passed to getTypefaceForLanguage are used exactly as they appear here.
        binding.detailText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.countText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.subtitleText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "3"))
        binding.phoneText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "3"))
        binding.nicknameText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.statusText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.priceText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.addressText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.infoText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.noteText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.tipText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.titleText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.footnoteText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.badgeText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "4"))
        binding.dateText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "2"))
        binding.summaryText.setTypeface(AppUtils.getTypefaceForLanguage(settingsActivity, "2"))

        binding.detailText.text = AppUtils.getLabel(settingsActivity, "allow_notification")
        binding.statusText.setText(AppUtils.getLabel(settingsActivity, "reg_hello"))
        binding.badgeText.text = AppUtils.getLabel(settingsActivity, "reg_log_out")
        binding.dateText.text = AppUtils.getLabel(settingsActivity, "reg_delete_account")
        binding.subtitleText.text = AppUtils.getLabel(settingsActivity, "reg_edit_profile")
        binding.nicknameText.text = AppUtils.getLabel(settingsActivity, "reg_subscribe_now")
        binding.countText.text = AppUtils.getLabel(settingsActivity, "change_channels")
        binding.priceText.text = AppUtils.getLabel(settingsActivity, "customize_sections")
        binding.addressText.text = AppUtils.getLabel(settingsActivity, "rate_app")
        binding.infoText.text = AppUtils.getLabel(settingsActivity, "share_app")
        binding.noteText.text = AppUtils.getLabel(settingsActivity, "privacy_policy")
        binding.tipText.text = AppUtils.getLabel(settingsActivity, "terms_of_service")
        binding.titleText.text = AppUtils.getLabel(settingsActivity, "clear_cache_title")
        binding.summaryText.text = AppUtils.getLabel(settingsActivity, "sub_your_subscription")
        // The version label is a fixed literal and is not read from the package info.
        binding.footnoteText.text = "v3.1.3"

        // Built with requireActivity, so it needs the fragment to be attached. Because it is not
        // cancelable, back presses cannot close it; whatever shows it must also dismiss it.
        loadingDialog = ProgressDialog(requireActivity())
        loadingDialog!!.setCancelable(false)

        try {
            // The same call runs in onResume, so this updater runs both at setup and on every
            // resume. Failures are only printed.
            EventBus.runSafely(ProfileUiUpdater(this, 12))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Glide.with(settingsActivity).load(R.drawable.splash_logo).into(binding.iconImage)

        // Each view gets its own listener instance, and the integer selects its action; this block
        // uses every code from 0 to 13 exactly once.
        binding.avatarImage.setOnClickListener(ProfileClickListener(binding, this, 7))
        binding.profileImage.setOnClickListener(ProfileClickListener(binding, this, 12))
        binding.actionLayout.setOnClickListener(ProfileClickListener(binding, this, 13))
        binding.rowLayout.setOnClickListener(ProfileClickListener(binding, this, 0))
        binding.listLayout.setOnClickListener(ProfileClickListener(binding, this, 1))
        binding.gridLayout.setOnClickListener(ProfileClickListener(binding, this, 2))
        binding.footerLayout.setOnClickListener(ProfileClickListener(binding, this, 3))
        binding.subtitleText.setOnClickListener(ProfileClickListener(binding, this, 4))
        binding.nicknameText.setOnClickListener(ProfileClickListener(binding, this, 5))
        binding.settingsLayout.setOnClickListener(ProfileClickListener(binding, this, 6))
        binding.badgeLayout.setOnClickListener(ProfileClickListener(binding, this, 8))
        binding.dateText.setOnClickListener(ProfileClickListener(binding, this, 9))
        binding.tipLayout.setOnClickListener(ProfileClickListener(binding, this, 10))
        binding.headerLayout.setOnClickListener(ProfileClickListener(binding, this, 11))
        binding.switchToggle.setOnCheckedChangeListener(NotificationSwitchListener(binding, this))

        // Logged once per setupViews call under the "page_open" event, with the screen name and
        // class as parameters.
        val params = HashMap<String, String>()
        params["Screen_name"] = "Settings"
        params["screen_class"] = "SettingFragment"
        AnalyticsEvents.trackScreenEvent(requireContext(), "page_open", params)
    }

    override fun observeLiveData() {
        // The fragment itself is the lifecycle owner, so both observers stay active until the
        // fragment is destroyed, not just until its view is.
        viewModel.dialogState.observe(this, DialogStateObserver(this, 0))
        viewModel.profileState.observe(this, DialogStateObserver(this, 1))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == locationPermissionRequestCode) {
            // Stops at the first entry that was not granted: the counter goes up once, a dialog is
            // shown and the method returns. For example, the first denial makes the count 1 and
            // shows "for_location_permission"; the second makes it 2 and shows
            // "for_setting_permission".
            for (index in grantResults.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionCount++
                    if (deniedPermissionCount >= 2) {
                        showPermissionDialog(
                            AppUtils.getLabel(settingsActivity, "dialog_location_title"),
                            AppUtils.getLabel(settingsActivity, "dialog_location_permission"),
                            AppUtils.getLabel(settingsActivity, "cancel"),
                            AppUtils.getLabel(settingsActivity, "dialog_open_setting"),
                            "for_setting_permission"
                        )
                        return
                    }
                    showPermissionDialog(
                        AppUtils.getLabel(settingsActivity, "dialog_location_title"),
                        AppUtils.getLabel(settingsActivity, "dialog_location_permission"),
                        AppUtils.getLabel(settingsActivity, "cancel"),
                        AppUtils.getLabel(settingsActivity, "dialog_allow"),
                        "for_location_permission"
                    )
                    return
                }
            }
            // Reached only when every entry was granted, or when grantResults is empty. An empty
            // result makes fetchCurrentLocation find the permissions missing and show the
            // "for_location_msg" dialog.
            fetchCurrentLocation()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // ── Resume ───────────────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        try {
            EventBus.runSafely(ProfileUiUpdater(this, 12))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When notifications are blocked at system level, the switch is forced off and the stored
        // preference is left as it is.
        notificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (!notificationsEnabled) {
            (binding as ProfileBinding2).switchToggle.isChecked = false
            return
        }

        // A stored 0 turns the switch on and writes 0 back. Any other value, including null when
        // no PreferenceStore instance exists, turns it off and writes 1.
        val stored = PreferenceStore.instance?.getInt("isNotificationEnabled")
        if (stored == 0) {
            (binding as ProfileBinding2).switchToggle.isChecked = true
            PreferenceStore.instance?.putInt(0, "isNotificationEnabled")
        } else {
            (binding as ProfileBinding2).switchToggle.isChecked = false
            PreferenceStore.instance?.putInt(1, "isNotificationEnabled")
        }
    }

    // ── Location ─────────────────────────────────────────────────────────────

    fun fetchCurrentLocation() {
        // Drops calls made within 1000 ms of the last accepted one. For example, with the last
        // call at 5000 ms, a call at 5800 ms gives 800 < 1000 and returns at once.
        if (SystemClock.elapsedRealtime() - lastLocationRequestTime < 1000L) return

        // Recorded before the permission check, so calls that end in a dialog also reset the
        // one-second window.
        lastLocationRequestTime = SystemClock.elapsedRealtime()

        // Both fine and coarse location must be granted; if either is missing, the explanation
        // dialog is shown instead.
        if (ColorResolver.checkSelfPermission(settingsActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ColorResolver.checkSelfPermission(settingsActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // "location" is the value of Context.LOCATION_SERVICE.
                val locationManager = settingsActivity.getSystemService("location") as LocationManager

                // The GPS dialog appears only when both the GPS and the network providers are off;
                // either one alone is enough to continue.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ) {
                    showPermissionDialog(
                        AppUtils.getLabel(settingsActivity, "dialog_location_title"),
                        AppUtils.getLabel(settingsActivity, "dialog_location_gps"),
                        AppUtils.getLabel(settingsActivity, "cancel"),
                        AppUtils.getLabel(settingsActivity, "dialog_allow"),
                        "for_gps_permission"
                    )
                } else {
                    // The layout is switched to its visible state before the asynchronous lookup
                    // starts. AppHelpers, built with code 2, is the callback handed to
                    // fetchLocation.
                    postLayoutUpdates(true)
                    val helper = AppHelpers(this, 2)
                    LocationProvider().fetchLocation(settingsActivity, helper)
                }
            } catch (e: Exception) {
                // On any exception, the layout returns to its hidden state, a snackbar is shown,
                // and the stored latitude, longitude and country code are overwritten with empty
                // strings.
                postLayoutUpdates(false)
                AppUtils.showSnackbar(settingsActivity, "Unable to find current location")
                PreferenceStore.instance?.putString("location_lat", "")
                PreferenceStore.instance?.putString("location_lng", "")
                PreferenceStore.instance?.putString("location_cc", "")
            }
        } else {
            showPermissionDialog(
                AppUtils.getLabel(settingsActivity, "dialog_title_location_permission"),
                AppUtils.getLabel(settingsActivity, "dialog_location_usage_msg"),
                AppUtils.getLabel(settingsActivity, "no"),
                AppUtils.getLabel(settingsActivity, "yes"),
                "for_location_msg"
            )
        }
    }

    /**
     * Posts three ProfileUiUpdater runnables to the views' message queues, so they run on the main
     * thread even when called from a location callback. The codes depend on visible and premium:
     * true and premium gives 0,3,4; true and not premium gives 5,6,7; false and premium gives
     * 8,9,10; false and not premium gives 11,1,2.
     */
    fun postLayoutUpdates(visible: Boolean) {
        try {
            if (visible) {
                if (AppUtils.isPremiumUser()) {
                    (binding as ProfileBinding2).nicknameText.post(ProfileUiUpdater(this, 0))
                    (binding as ProfileBinding2).settingsLayout.post(ProfileUiUpdater(this, 3))
                    (binding as ProfileBinding2).iconImage.post(ProfileUiUpdater(this, 4))
                } else {
                    (binding as ProfileBinding2).nicknameText.post(ProfileUiUpdater(this, 5))
                    (binding as ProfileBinding2).settingsLayout.post(ProfileUiUpdater(this, 6))
                    (binding as ProfileBinding2).iconImage.post(ProfileUiUpdater(this, 7))
                }
            } else if (AppUtils.isPremiumUser()) {
                (binding as ProfileBinding2).nicknameText.post(ProfileUiUpdater(this, 8))
                (binding as ProfileBinding2).settingsLayout.post(ProfileUiUpdater(this, 9))
                (binding as ProfileBinding2).iconImage.post(ProfileUiUpdater(this, 10))
            } else {
                (binding as ProfileBinding2).nicknameText.post(ProfileUiUpdater(this, 11))
                (binding as ProfileBinding2).settingsLayout.post(ProfileUiUpdater(this, 1))
                (binding as ProfileBinding2).iconImage.post(ProfileUiUpdater(this, 2))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── Logout ───────────────────────────────────────────────────────────────

    fun logOut() {
        // The signOut call is asynchronous, and its completion listener is tied to the activity.
        // The local reset below does not wait for it to finish.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val signInClient = GoogleSignIn.getClient(settingsActivity, options)
        signInClient.signOut().addOnCompleteListener(settingsActivity, com.google.firebase.messaging.i(4))

        // The stored searches, user details, login flag and JWT are reset, and config and home
        // data are prefetched, before MainActivity is started.
        AppUtils.clearTrendingSearches()
        AppUtils.saveTrendingSearches(ArrayList())
        AppUtils.saveUserDetails(UserDetails())
        AppUtils.setLoggedIn(false)
        AppUtils.prefetchConfig(settingsActivity)
        AppUtils.prefetchHomeData(settingsActivity)
        AppUtils.saveJwt(ArticleStyles.emptyValue)

        // The activity is started with "from" set to false, and SettingsActivity is finished so
        // the back button cannot return to settings.
        val i = Intent(settingsActivity, MainActivity::class.java)
        i.putExtra("from", false)
        startActivity(i)
        settingsActivity.finish()
    }

    // ── Legal pages ──────────────────────────────────────────────────────────

    fun requestLocationPermission() {
        // Requested through the fragment, so the result arrives in this fragment's
        // onRequestPermissionsResult with locationPermissionRequestCode.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), locationPermissionRequestCode)
    }

    // Clear-cache dialog (MiscDispatcher "for_clear_cache", off the main thread): cached images
    // and cached article lists.
    fun clearCache() {
        Glide.get(settingsActivity).clearDiskCache()
        com.bradano.room.LocalRoomDatabase.getDatabase(settingsActivity).getNotificationDao().clearAll()
    }

    /**
     * Identifiers must match these literals exactly; any other value gives "" and nothing opens.
     */
    fun openLegalPage(identifier: String) {
        val url = when (identifier) {
            "privay_policy" -> AppUtils.getPrivacyPolicy()
            "term_condition" -> AppUtils.getTermCondition()
            else -> ""
        }
        // TextUtils.isEmpty returns true for null, so the !! below is reached only with a
        // non-empty URL.
        if (!TextUtils.isEmpty(url)) {
            AppUtils.openWebPage(settingsActivity, url!!, "", false)
        }
    }

    /**
     * dialogValue, for example "for_gps_permission", serves as the key for both handlers. It goes
     * to MiscDispatcher together with this fragment, and to DialogButtonHandler together with
     * false. Exceptions while showing the dialog are printed and ignored.
     */
    fun showPermissionDialog(dialogTitle: String, dialogMessage: String, positiveText: String, negativeText: String, dialogValue: String) {
        try {
            DialogHelper.showThreeLineDialog(
                settingsActivity, dialogTitle, dialogMessage, negativeText, positiveText,
                MiscDispatcher(dialogValue, this),
                DialogButtonHandler(dialogValue, false)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── ViewModel ────────────────────────────────────────────────────────────

    val viewModel by viewModels<HomeViewModel>()
}
