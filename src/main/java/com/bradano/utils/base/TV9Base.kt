/*
 * Sets up process-wide services once when the application starts, in onCreate. It stores itself in
 * the companion holder, registers a comScore publisher client and starts comScore analytics, then
 * loads fonts on a background coroutine. It initializes Branch with a language value as request
 * metadata and saves a JW Player license key into shared preferences. Last, it hands a
 * FallbackHolder to the process lifecycle scope.
 */
package com.bradano.utils.base

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.bradano.R
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import startup.FallbackHolder
import app.util.AppUtils

class TV9Base : MultiDexApplication() {

    override fun attachBaseContext(base: Context?) {
        MultiDex.install(this)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is set before any other setup, so code reached later can read it; it stays
        // null until onCreate runs.
        instance = this

        val comscoreConfig: PublisherConfiguration =
            PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .build()

        val comscoreAnalyticsConfig = Analytics.getConfiguration().apply {
            addClient(comscoreConfig)
            setApplicationName(getString(R.string.app_name))
        }

        Analytics.start(applicationContext)

        // Fonts load on a background dispatcher, so the rest of onCreate does not wait for them
        // and they may be unavailable for the first screens.
        CoroutineScope(Dispatchers.Default).launch {
            FontUtils.initializeFonts(this@TV9Base)
        }
        // Branch logging
        Branch.enableLogging()

        // Branch object initializes by calling this line
        Branch.getAutoInstance(this)
        Branch.getInstance().setRequestMetadata("language", AppUtils.getLanguageName())

        val jwPlayerLicenseKey = "YOUR_JW_PLAYER_LICENSE_KEY"
        // The key is written only when non-empty, under "jw-license" in the "jw-prefs" file opened
        // with mode 0 (private).
        if (!TextUtils.isEmpty(jwPlayerLicenseKey)) {
            applicationContext.getSharedPreferences("jw-prefs", 0).edit()
                .putString(
                    "jw-license",
                    jwPlayerLicenseKey
                )
                .apply()
        }

        val scope = ProcessLifecycleOwner.get().lifecycleScope
        val fallbackHolder = FallbackHolder(this, null)
        // The holder is passed as the block to launch once the process lifecycle reaches the
        // CREATED state.
        scope.launchWhenCreated(fallbackHolder)

    }

    companion object {
        var instance: TV9Base? = null
    }
}
