/*
 * Runs the login entry screen: it picks which data load to start, makes sure a user is stored,
 * shows the first chooser fragment and may ask for notification permission. onCreate reads intent
 * extras and flags in the shared PreferenceStore singleton to decide between loading languages,
 * fetching a redirect or fetching the version, then stores a guest user if none is saved. A denied
 * permission leads to showNotificationDialog, which records that the dialog was shown so later
 * launches skip the request. onDestroy ends the referrer connection that onCreate may open.
 */
package com.bradano.login.activities

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import binder.DataBinderRegistry
import app.databinding.FrameBaseBinding
import com.bradano.R
import com.bradano.models.user.User
import androidx.core.content.ContextCompat as ColorResolver
import app.login.location.ChooseLanguageFragment
import app.login.location.ChooseStateFragment
import com.google.gson.Gson as JsonConverter
import listeners.SettingsClickListener
import app.navigation.FragmentNavigator as FragmentLoader
import androidx.core.app.ActivityCompat
import app.playback2.PlaybackEventHandler
import com.android.installreferrer.api.InstallReferrerClient
import app.core.PreferenceStore
import app.task.ActivityHost
import androidx.appcompat.app.AlertDialog.Builder as Loader
import app.util.AppUtils
import app.home5.HomeViewModel2 as LoginViewModel

class LoginActivity : ActivityHost() {
    /**
     * Created through the activity's view-model provider; its language flag is set from the intent
     * before any load is started.
     */
    private val viewModel: LoginViewModel by viewModels()
    lateinit var binding: FrameBaseBinding
    var language = ""
    var fromSplash = false
    var forLanguage = false
    var installReferrerClient: InstallReferrerClient? = null
    var blogTitle = ""

    // Shared preference store, created on first access
    private val preferenceStore: PreferenceStore?
        get() {
            // Each access creates the singleton only while it is still null, so every call in this
            // class reads the same instance; the nullable type is why reads below fall back with
            // ?: false.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            return PreferenceStore.instance
        }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.bind<FrameBaseBinding>(this,R.layout.activity_login)
        // A null store counts as false, so the referrer connection is attempted.
        val installReferrerDetected = preferenceStore?.getBoolean("install_referrer") ?: false
        if (!installReferrerDetected) {
            // Kept in a field so onDestroy can end the connection; it stays null when the flag was
            // already set, and the safe call there then does nothing.
            installReferrerClient = InstallReferrerClient.newBuilder(this).build()
            installReferrerClient?.startConnection(PlaybackEventHandler(this, 2))
        }
        fromSplash = intent.getBooleanExtra("fromSplash", false)

        forLanguage = intent.getBooleanExtra("forlanguage",false)
        viewModel.language = forLanguage
        // Exactly one load runs: languages when opened for language choice, otherwise a redirect
        // if home set its update flag, languages if home cleared the cache, and the version check
        // in all other cases.
        if (forLanguage)
            viewModel.loadLanguages()
        else {

            val isSubtypeChanged = preferenceStore?.getBoolean("is_updated_from_home") ?: false
            if (isSubtypeChanged) {
                // The flag is cleared before fetching, so each flag set by home triggers one
                // redirect fetch.
                preferenceStore?.setBoolean("is_updated_from_home", false)
                viewModel.fetchRedirect()
            } else {
                val isCacheCleared =
                    preferenceStore?.getBoolean("is_cache_cleared_from_home") ?: false
                if (isCacheCleared) {
                    preferenceStore?.setBoolean(
                        "is_cache_cleared_from_home", false
                    )
                    Log.d("masterapi","Called")
                    viewModel.loadLanguages()
                } else {
                    viewModel.fetchVersion()
                }
            }
        }
        Log.d("LoginActivity","forLang: ${forLanguage}")
        val loggedInUser = preferenceStore?.sharedPreferences?.getString("user_logged_in", null)
        // A blank value is handled like a missing one; for example "  " trims to empty, user stays
        // null and a guest is written.
        val user = if (loggedInUser != null && loggedInUser.trim().isNotEmpty())
            JsonConverter().fromJson(loggedInUser, User::class.java) else null
        if (user == null) {
            preferenceStore?.let { store ->
                val guest = User(
                    "0",
                    AppUtils.getLabel(
                        this,
                        "guest"
                    )
                )
                // The guest has id "0" and the localized "guest" label, stored in the same JSON
                // form parsed above, so a later launch finds a user.
                val editor = store.editor
                editor?.putString("user_logged_in", JsonConverter().toJson(guest))
                editor?.commit()
            }
        }

        // Arriving from splash or for a language change shows the language chooser; any other
        // entry goes to state selection.
        if (fromSplash || forLanguage) {
            FragmentLoader.replaceFragment(
                this,
                ChooseLanguageFragment(),
                binding.frameLayout.id
            )
        } else {
            FragmentLoader.replaceFragment(
                this,
                ChooseStateFragment(),
                binding.frameLayout.id
            )
        }

        // getInt gives Int?, so a null store skips the request; only 0 triggers it, and
        // showNotificationDialog writes 1 so the request is not repeated.
        val notificationDialogShown = preferenceStore?.getInt("isNotificationDialogShown")
        if (notificationDialogShown == 0) {
            // Requested only on TIRAMISU and later; request code 1 is matched in
            // onRequestPermissionsResult.
            if (ColorResolver.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty result array counts as denial, as does a failed fresh self-check; both show
            // the settings dialog.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showNotificationDialog()
            } else if (ColorResolver.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                showNotificationDialog()
            } else {
                // setInt takes the value first and the key second, so 0 is stored under
                // isNotificationEnabled.
                preferenceStore?.setInt(0, "isNotificationEnabled")
            }
        }
    }

    override fun onBackPressed() {
        val isPreferenceSelected =
            preferenceStore?.getBoolean("is_preference_selected") ?: false
        // Until a preference is selected, back closes every activity in this task instead of
        // returning to an earlier screen.
        if (!isPreferenceSelected) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Writes 1 under isNotificationDialogShown before showing a non-cancellable dialog whose
     * positive button goes to SettingsClickListener and whose negative button only dismisses.
     */
    fun showNotificationDialog() {
        preferenceStore?.setInt(1, "isNotificationDialogShown")
        val builder = Loader(this)
        builder.setTitle(AppUtils.getLabel(this, "allow_notification"))
        builder.setCancelable(false)
        builder.setMessage(AppUtils.getLabel(this, "notification_permission_message"))
        builder.setPositiveButton(AppUtils.getLabel(this, "dialog_open_setting"), SettingsClickListener(this, 1))
        builder.setNegativeButton(AppUtils.getLabel(this, "cancel")) { _: DialogInterface?, _: Int -> }
        val dialog = builder.create()
        dialog.show()
        // Buttons are looked up after show(), once the dialog has created them.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorResolver.getColor(this,R.color.black_text))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorResolver.getColor(this,R.color.black_text))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, since the client exists only when onCreate started a connection.
        installReferrerClient?.endConnection()
    }
}
