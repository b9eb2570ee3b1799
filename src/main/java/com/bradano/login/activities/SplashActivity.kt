/*
 * Shows a splash image, starts Firebase, messaging and analytics, and sets up referral sessions
 * whose links are routed to DeepLinkActivity. onCreate binds the layout, registers the image-URL
 * observer and loads the user's splash file, or a fixed fallback value when none is set. onStart
 * initialises the referral session with the current intent's URI on each start, while onNewIntent
 * swaps the intent, re-initialises the session when forced and reloads languages. handleDeepLink
 * fills the link extras either from the URI query or from its arguments; if that throws, it
 * retries from the session's referring params or falls back to the splash coroutine.
 */
package com.bradano.login.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import binder.DataBinderRegistry
import app.databinding.AvatarItemBinding
import callbacks.CallbackAdapter
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import com.bradano.R
import app.login.handlers.SplashImageListener
import app.login.handlers.SplashLaunchCoroutine
import handlers.SplashUrlObserver
import org.json.JSONObject
import app.task.ActivityHost
import app.util.AnalyticsEvents
import app.util.AppUtils
import viewmodel.SplashViewModel

class SplashActivity : ActivityHost() {
    private val viewModel: SplashViewModel by viewModels()

    /**
     * For example, a task passed to launchAfterDelay runs 3000 ms after the call.
     */
    val delayMillis = 3000L // 3 seconds
    lateinit var binding: AvatarItemBinding
    /**
     * Once set by onNewIntent, nothing in this class clears it.
     */
    var newIntentReceived = false


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    fun launchAfterDelay(task: () -> Unit) {
        // Posting to the main looper runs the task on the UI thread wherever launchAfterDelay is
        // called from.
        Handler(Looper.getMainLooper()).postDelayed({
            task()
        }, delayMillis)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        // Firebase is initialised before the messaging token is requested below.
        FirebaseApp.initializeApp(this)
        binding = DataBinderRegistry.bind(this, R.layout.activity_splash)
        // Registered before the image load, so a URL posted by the view model reaches
        // SplashUrlObserver.
        setupObservers()
        val splashFileName: Any? = AppUtils.getUser().splashFileName
        loadSplashImage(splashFileName ?: 2131231026)

        // The token is requested only with a network; its listeners do nothing, and the try
        // catches only exceptions thrown while registering them, not task failures.
        if (AppUtils.isNetworkConnected(this)) {
            try {
                FirebaseMessaging.getInstance().token.addOnSuccessListener {

                }.addOnFailureListener {

                }.addOnCanceledListener {
                }
                    .addOnCompleteListener {

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        AnalyticsEvents.trackScreenEvent(
            this,
            "page_open",
            hashMapOf<String, Any?>("Screen_name" to "Splash", "screen_class" to "SplashActivity")
        )
        AnalyticsEvents.trackScreenEvent(applicationContext, "app_onboarding", HashMap())
        Log.d("SplashActivity", "onCreate: " + AppUtils.getDeviceToken(this))
    }

    private fun setupObservers() {
        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.splashImageUrl.observe(this, SplashUrlObserver())
    }

    fun loadSplashImage(url: Any) {
        // Any exception while starting the Glide request is dropped and the image stays empty;
        // load results go to SplashImageListener.
        try {
            Glide.with(this).asDrawable().load(url).listener(SplashImageListener(this)).into(binding.avatarImage)
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes later reads, including the URI in onStart and handleDeepLink, see the
        // new intent.
        setIntent(intent)
        newIntentReceived = true
        // The extra must be present and true; its presence alone does not re-initialise the
        // session.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            // Re-initialises the referral session with a fresh callback
            val sessionBuilder = Branch.sessionBuilder(this)
            val listener = com.google.firebase.messaging.i(14)
            PrefHelper.Debug("InitSessionBuilder setting BranchReferralInitListener withCallback with " + listener)
            sessionBuilder.withCallback(listener)
            sessionBuilder.reInit()
        }
        Log.d("SplashActivity", "onNewIntent: $intent")
        // Languages reload on every new intent, whether or not the session was re-initialised.
        viewModel.loadLanguages()

    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so the session is initialised with the current intent's URI each
        // time, with CallbackAdapter receiving the result.
        val sessionBuilder = Branch.sessionBuilder(this)
        val listener = CallbackAdapter(this, 9)
        PrefHelper.Debug("InitSessionBuilder setting BranchUniversalReferralInitListener withCallback with " + listener)
        sessionBuilder.withCallback(listener)
        val data = intent.data
        PrefHelper.Debug("InitSessionBuilder setting withData with " + data)
        sessionBuilder.withData(data)
        sessionBuilder.init()
    }

    fun handleDeepLink(
        linkLaunchItem: String,
        dataItemId: String,
        notificationId: String,
        fromBranch: Boolean,
        open: String
    ) {
        // With no intent, nothing happens.
        if (getIntent() != null) {
            try {
                var langId = ""
                var artId = ""
                var prmc = ""
                var openValue = ""
                // Without fromBranch, values come from the URI query, each empty when absent, and
                // prmc stays empty; for example ?artId=5&langId=2 gives artId "5", langId "2",
                // open "".
                if (!fromBranch) {
                    val data: Uri? = intent?.data
                    Log.d("Splash", "handleDeepLink: $data")
                    if (data != null) {
                        artId = data.getQueryParameter("artId") ?: "" // artId
                        langId = data.getQueryParameter("langId") ?: "" // langId
                        openValue = data.getQueryParameter("open") ?: "" // open
                    }
                } else {
                    // With fromBranch, the first argument becomes langId and the second artId.
                    langId = linkLaunchItem
                    artId = dataItemId
                    prmc = notificationId
                    openValue = open
                }

                // from_page is always "splash", whichever path filled the values.
                val launchIntent = Intent(this, DeepLinkActivity::class.java)
                    .putExtra("langId", langId)
                    .putExtra("artId", artId)
                    .putExtra("prmc", prmc)
                    .putExtra("open", openValue)
                    .putExtra("from_page", "splash")

                startActivity(launchIntent)
            } catch (e: Exception) {
                // Reached only if building or starting the intent throws.
                val sessionParams: JSONObject = Branch.getInstance().latestReferringParams
                Log.d("SESSIONPARAM", "launchNextActivity: $sessionParams")
                // Branch link clicked
                if (!fromBranch && sessionParams.has("+clicked_branch_link") &&
                    sessionParams.getBoolean("+clicked_branch_link")
                ) {
                    var artId: String = if (sessionParams.has("artId")) sessionParams.getString("artId") else ""

                    val langId: String = if (sessionParams.has("langId")) sessionParams.getString("langId") else ""
                    var open: String = if (sessionParams.has("open")) sessionParams.getString("open") else ""
                    // The retry passes fromBranch true, so if it throws again the condition above
                    // fails and the coroutine runs instead; the recursion goes at most one level
                    // deep.
                    handleDeepLink(langId, artId, "", true, open)

                } else {
                    if (intent?.data != null) {
                        // With URI data present, the query-parameter path has already failed, so
                        // it falls back to the splash coroutine.
                        lifecycleScope.launchWhenCreated(SplashLaunchCoroutine(this, null))
                    } else {
                        // Lifecycle-bound launch of the splash coroutine
                        val scope = lifecycleScope
                        scope.launchWhenCreated(SplashLaunchCoroutine(this, null))
                    }
                }
            }
        }
    }
}
