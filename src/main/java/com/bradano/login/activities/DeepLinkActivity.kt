/*
 * Handles handoffs from the splash screen that carry an article id, a language and an "open" type.
 * It routes them to article details, live TV, login, a location-permission flow, or home. onCreate
 * reads the extras and picks a type-driven or article-driven branch. openDetails passes any
 * non-empty type on to handleDeepLinkType. The "subscription" type goes through the permission
 * checks, onRequestPermissionsResult and fetchCurrentLocation before navigateToHome.
 * permissionDenyCount persists across permission results and decides whether a denial leads to
 * asking again or to the app's settings page.
 */
package com.bradano.login.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.MainActivity
import com.bradano.home.livetv.LiveTVActivity
import kotlinx.coroutines.launch
import location.LocationHelper
import app.core.PreferenceStore as AppPreferenceManager
import app.util.AppUtils
import app.util.DialogHelper
import app.home5.HomeViewModel

class DeepLinkActivity : AppCompatActivity() {

    val viewModel: HomeViewModel by viewModels()

    /**
     * Grows by one for each permission result that contains a denial. From the second denial on,
     * the dialog offers the settings page instead of another request.
     */
    private var permissionDenyCount = 0
    /**
     * Identifies the location request when its result arrives in onRequestPermissionsResult.
     */
    private val locationPermissionRequestCode = 3
    lateinit var shimmerLayout: ShimmerFrameLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_deeplink)
        shimmerLayout = findViewById(R.id.shimmerFrameLayout)
        setLoading(true)
        if (intent != null) {
            try {
                // Unless from_page is "splash", all three stay "" and the flow ends in
                // navigateToHome.
                var language: String? = ""
                var articleId: String? = ""
                var deepLinkType: String? = ""
                if (intent.getStringExtra("from_page") != null && intent.getStringExtra("from_page")!!.equals("splash", false)) {
                    articleId = intent.getStringExtra("artId")
                    language = intent.getStringExtra("langId")
                    deepLinkType = intent.getStringExtra("open")
                }
                Log.d("DeeplinkACtivity", "handleDeepLink: $deepLinkType, $language, $articleId")

                // A missing "open" extra gives null, which is not "", so this branch is also
                // taken. Example: open="livetv", langId="2" and a current language of "2" lead to
                // openDetails. There the non-empty type reaches handleDeepLinkType, which starts
                // LiveTVActivity.
                if (deepLinkType != "") {
                    if (language != null && language != "") {
                        if (AppUtils.getLanguageIdOrNone().equals("-1")) {
                            viewModel.openDeepLink(this)
                            fetchArticle(language, articleId, deepLinkType)
                        } else {
                            if (AppUtils.getLanguageIdOrNone().equals(language)) {
                                openDetails(language, articleId, deepLinkType)
                            } else {
                                showLanguageChangeAlert(language, articleId, deepLinkType)
                            }
                        }
                    } else {
                        // With no language the type is handled directly. A type other than the
                        // three listed matches no branch of the when.
                        handleDeepLinkType(deepLinkType)
                    }
                } else if (!articleId.isNullOrEmpty() && !language.isNullOrEmpty()) {
                    if (AppUtils.getLanguageIdOrNone().equals("-1")) {
                        viewModel.openDeepLink(this)
                        fetchArticle(language, articleId, "")
                    } else {
                        if (AppUtils.getLanguageIdOrNone().equals(language)) {
                            openDetails(language, articleId, "")
                        } else {
                            showLanguageChangeAlert(language, articleId, "")
                        }
                    }
                } else {
                    navigateToHome()
                }
            } catch (e: Exception) {
                navigateToHome()
            }
        }

    }

    /**
     * When getLanguageIdOrNone returns "-1", every type goes home. "subscription" needs both fine
     * and coarse location before fetching the location. "login" opens the sign-in flow without
     * finishing this screen when the user is not logged in.
     */
    fun handleDeepLinkType(type: String?) {
        if (AppUtils.getLanguageIdOrNone().equals("-1")) {
            setLoading(false)
            navigateToHome()
        } else {
            when (type) {
                "subscription" -> {
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                        &&
                        (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    ) {
                        fetchCurrentLocation()
                    } else {
                        requestLocationPermissions()
                    }

                }
                "livetv" -> {
                    setLoading(false)
                    startActivity(
                        Intent(
                            this,
                            LiveTVActivity::class.java
                        ).putExtra("from_page", "deeplink")
                    )
                    finish()
                }
                "login" -> {
                    setLoading(false)
                    if (!AppUtils.isLoggedIn()) {
                        AppUtils.checkLoginAndSignUp(this, true,false,false)
                    } else {
                        navigateToHome()
                    }
                }
            }
        }
    }

    /**
     * openDetails runs on the main dispatcher; any exception it throws shows the error dialog.
     */
    fun fetchArticle(language: String, articleId: String?, premiumArticle: String?) {
        lifecycleScope.launch {
            try {
                openDetails(language, articleId, premiumArticle)
            } catch (e: Exception) {
                showErrorDialogWithRetry()
            }
        }
    }

    /**
     * The single button goes home.
     */
    fun showErrorDialogWithRetry() {
        try {
            DialogHelper.showSingleButtonDialog(
                this@DeepLinkActivity,
                "",
                AppUtils.getLabel(this, "something_went_wrong"),
                AppUtils.getLabel(this, "sub_con_to_home"),
                {
                    navigateToHome()
                }

            )
        } catch (e: Exception) {
            showErrorDialogWithRetry()
        }

    }

    /**
     * "Yes" stores the new language, recreates the activity and then opens the content. Because
     * the link type is passed as premiumArticle, it still routes through handleDeepLinkType. "No"
     * goes home.
     */
    fun showLanguageChangeAlert(language: String, articleId: String?, premiumArticle: String?) {
        try {
            DialogHelper.showTwoButtonDialog(
                this@DeepLinkActivity,
                "",
                AppUtils.getLabel(this, "deeplink_language_change_alert"),
                AppUtils.getLabel(this, "yes"),
                AppUtils.getLabel(this, "no"),
                {
                    AppUtils.setLanguage(this@DeepLinkActivity.applicationContext, language)
                    recreate()
                    openDetails(language, articleId, premiumArticle)
                }, {
                    navigateToHome()
                }
            )
        } catch (e: Exception) {
            showErrorDialogWithRetry()
        }
    }

    /**
     * The third parameter carries the link type. If it is non-empty the type decides the next
     * screen; if not, a non-empty article id opens details; otherwise home opens.
     */
    fun openDetails(language: String, articleId: String?, premiumArticle: String?) {
        setLoading(false)
        if (premiumArticle != null && premiumArticle != "") {
            handleDeepLinkType(premiumArticle)
        } else if (articleId != null && articleId != "") {
            startActivity(
                Intent(
                    this@DeepLinkActivity, DetailsActivity::class.java
                ).putExtra("articleId", articleId)
                    .putExtra("deepLink", 1)
                    .putExtra("contentAccess", "1")
                    .putExtra("isRedirect", false)
                    .putExtra("langId", language)
            )
            finish()
        } else {
            navigateToHome()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The loop stops at the first denied entry, so one callback adds at most one to
        // permissionDenyCount and shows one dialog. An empty grantResults keeps
        // isPermissionGranted true, and the re-check below then decides.
        if (requestCode == locationPermissionRequestCode) {
            var isPermissionGranted = true
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false
                    permissionDenyCount++
                    if (permissionDenyCount >= 2) {
                        showPermissionDialog(
                            AppUtils.getLabel(this, "dialog_location_title"),
                            AppUtils.getLabel(this, "dialog_location_permission"),
                            AppUtils.getLabel(this, "cancel"),
                            AppUtils.getLabel(this, "dialog_open_setting"),
                            "for_setting_permission"
                        )
                    } else {
                        showPermissionDialog(
                            AppUtils.getLabel(this, "dialog_location_title"),
                            AppUtils.getLabel(this, "dialog_location_permission"),
                            AppUtils.getLabel(this, "cancel"),
                            AppUtils.getLabel(this, "dialog_allow"),
                            "for_location_permission"
                        )
                    }
                    break
                }
            }
            // Both permissions are checked again; if either is still missing, another request is
            // made.
            if (isPermissionGranted) {
                if ((ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
                    &&
                    (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    fetchCurrentLocation()
                } else {
                    requestLocationPermissions()
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun setLoading(isLoading: Boolean) = runOnUiThread {
        if (isLoading) {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * Only the positive button acts, and the status string chooses its action. The negative
     * button's callback is empty, so cancelling only closes the dialog and leaves the shimmer
     * showing.
     */
    fun showPermissionDialog(
        title: String,
        description: String,
        negativeBtnText: String,
        positiveBtnText: String,
        status: String
    ) {
        try {
            DialogHelper.showTwoButtonDialog(
                this,
                title,
                description,
                positiveBtnText,
                negativeBtnText,
                {
                    when (status) {
                        "for_location_permission" -> {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                                ), locationPermissionRequestCode
                            )
                        }
                        "for_setting_permission" -> {
                            // Opens this app's own details page in Settings, as a new task.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:$packageName")).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivity(intent)
                        }
                        "for_gps_permission" -> {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    }
                }, { })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * If neither the GPS nor the network provider is enabled, a dialog offers the system location
     * settings instead. Otherwise LocationHelper calls navigateToHome from its callback.
     */
    fun fetchCurrentLocation() {
        try {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            ) {
                showPermissionDialog(
                    AppUtils.getLabel(this, "dialog_location_title"),
                    AppUtils.getLabel(this, "dialog_location_gps"),
                    AppUtils.getLabel(this, "cancel"),
                    AppUtils.getLabel(this, "dialog_allow"),
                    "for_gps_permission"
                )
            } else {
                LocationHelper()
                    .fetchLocation(this) { navigateToHome() }
            }
        } catch (e: Exception) {
            // On failure the stored lat, lng and cc preferences are set to empty strings before
            // going home.
            setLoading(false)
            AppUtils.showSnackbar(this, "Unable to find current location")
            AppPreferenceManager.getInstance()?.putString("location_lat", "")
            AppPreferenceManager.getInstance()?.putString("location_lng", "")
            AppPreferenceManager.getInstance()?.putString("location_cc", "")
            navigateToHome()
        }

    }

    /**
     * Both branches send the same request for the two location permissions under
     * locationPermissionRequestCode. The outcome arrives in onRequestPermissionsResult.
     */
    fun requestLocationPermissions() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                ), locationPermissionRequestCode
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                ), locationPermissionRequestCode
            )
        }
    }

    /**
     * Login opens when "is_preference_selected" is not true, and the main screen otherwise. Either
     * way this activity finishes.
     */
    fun navigateToHome() {
        setLoading(false)
        if (AppPreferenceManager.getInstance()?.getBoolean("is_preference_selected") != true) {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("fromSplash", true))
        } else {
            startActivity(Intent(this, MainActivity::class.java).putExtra("from", true))
        }
        finish()
    }

}
