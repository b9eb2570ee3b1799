/*
 * Turns an incoming link or a handoff from the splash screen into an article id and a language. It
 * then opens the article details, asks the user to switch language, or falls back to the login or
 * main screen. From splash the values come from plain extras. Otherwise, the link's query part is
 * decrypted with AES through AppCrypto and then parsed. If that fails with a cause message of "bad
 * base-64", the link's own query parameters are read instead. Each path that starts another screen
 * stops the shimmer and finishes this activity.
 */
package com.bradano.login.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.MainActivity
import app.crypto.AppUtils as AppCrypto
import kotlinx.coroutines.launch
import app.core.PreferenceStore as AppPreferenceManager
import app.util.AppUtils
import app.util.DialogHelper
import app.home5.HomeViewModel

class BranchDeferredLinkActivity : AppCompatActivity() {

    /**
     * Used only for openDeepLink, in the case where getLanguageIdOrNone returns "-1".
     */
    val viewModel: HomeViewModel by viewModels()

    lateinit var shimmerLayout: ShimmerFrameLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_deeplink)
        shimmerLayout = findViewById(R.id.shimmerFrameLayout)

        // The shimmer keeps running until a path starts the next screen or an error dialog
        // appears.
        setLoading(true)
        if (intent != null) {
            var language = ""
            var articleId = ""
            // Stays empty on the splash and decrypted paths; only the plain-link fallback reads
            // "prmc". openDetails does not forward it.
            var premiumArticle = ""
            try {
                // "splash" is matched case-sensitively.
                if (intent.getStringExtra("from_page") != null && intent.getStringExtra("from_page")!!
                        .equals("splash", false)
                ) {
                    articleId = intent.getStringExtra("artId") ?: ""
                    language = intent.getStringExtra("langId") ?: ""
                } else {
                    intent?.data
                    // If the link has no "?", or data is null (its text is then "null"), the split
                    // yields no second element. The resulting exception's cause is not "bad
                    // base-64", so the flow falls to navigateToNextScreen.
                    val data = intent?.data
                    // The query part of the link is decrypted before its parameters are read
                    val url = "${
                        data.toString().split("?")[0]
                    }?${
                        AppCrypto.decryptAes(
                            data.toString().split("?")[1],
                            AppCrypto.deriveKey(),
                            AppCrypto.deriveIv()
                        )
                    }"
                    val uri: Uri? = Uri.parse(url)
                    if (uri != null) {
                        articleId = uri.getQueryParameter("artId") ?: ""
                        language = uri.getQueryParameter("langId") ?: ""
                    }
                }
                // Both values are required; if either is empty the normal next screen opens
                // instead.
                if (articleId.isNotEmpty() && language.isNotEmpty()) {
                    Log.d("BranchDefferedLinkActivity", "handleDeepLink: " + AppUtils.getLanguageIdOrNone())
                    // In the "-1" case the view model's openDeepLink runs before the article is
                    // opened; a matching language opens the article directly, and a different one
                    // asks first.
                    if (AppUtils.getLanguageIdOrNone().equals("-1")) {
                        viewModel.openDeepLink(this)
                        fetchArticle(language, articleId, premiumArticle)
                    } else {
                        if (AppUtils.getLanguageIdOrNone().equals(language)) {
                            openDetails(language, articleId, premiumArticle)
                        } else {
                            showLanguageChangeAlert(language, articleId, premiumArticle)
                        }
                    }
                } else {
                    navigateToNextScreen()
                }
            } catch (e: Exception) {
                // Only this exact cause message, compared case-sensitively, triggers the
                // plain-parameter fallback. Any other failure goes straight to the next screen.
                if (e.cause?.message.equals("bad base-64", false)) {
                    try {
                        if (intent.data != null) {
                            articleId = intent.data?.getQueryParameter("artId") ?: ""
                            language = intent.data?.getQueryParameter("langId") ?: ""
                            premiumArticle = intent.data?.getQueryParameter("prmc") ?: ""
                        } else {
                            articleId = ""
                            language = ""
                            premiumArticle = ""
                        }
                        // Same routing as the decrypted path, reused with the unencrypted values.
                        if (articleId.isNotEmpty() && language.isNotEmpty()) {
                            if (AppUtils.getLanguageIdOrNone().equals("-1")) {
                                viewModel.openDeepLink(this)
                                fetchArticle(language, articleId, premiumArticle)
                            } else {
                                if (AppUtils.getLanguageIdOrNone().equals(language)) {
                                    openDetails(language, articleId, premiumArticle)
                                } else {
                                    showLanguageChangeAlert(language, articleId, premiumArticle)
                                }
                            }
                        } else {
                            navigateToNextScreen()
                        }
                    } catch (ex: Exception) {
                        navigateToNextScreen()
                    }
                } else {
                    navigateToNextScreen()
                }
            }
        } else {
            navigateToNextScreen()
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread; it returns Unit.
     */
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
     * Runs on the lifecycle scope's main dispatcher. Any exception thrown while starting details
     * shows the error dialog instead.
     */
    fun fetchArticle(language: String, articleId: String, premiumArticle: String) {
        lifecycleScope.launch {
            try {
                openDetails(language, articleId, premiumArticle)
            } catch (e: Exception) {
                showErrorDialog()
            }
        }
    }

    /**
     * If the preference store is missing, or "is_preference_selected" is false or unset,
     * LoginActivity opens; otherwise MainActivity opens. Finishing removes this screen from the
     * back stack.
     */
    fun navigateToNextScreen() {
        setLoading(false)
        if (AppPreferenceManager.getInstance()?.getBoolean("is_preference_selected") != true) {
            startActivity(Intent(this, LoginActivity::class.java).apply {
                putExtra("fromSplash", true)
            })
        } else {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("from", true)
            })
        }
        finish()
    }

    /**
     * "Yes" stores the link's language, recreates the activity and then opens the article. "No"
     * goes to the normal next screen. The dialog has an empty title.
     */
    fun showLanguageChangeAlert(language: String, articleId: String, premiumArticle: String) {
        try {
            DialogHelper.showTwoButtonDialog(
                this@BranchDeferredLinkActivity,
                "",
                AppUtils.getLabel(this, "deeplink_language_change_alert"),
                AppUtils.getLabel(this, "yes"),
                AppUtils.getLabel(this, "no"),
                {
                    AppUtils.setLanguage(this@BranchDeferredLinkActivity
                        .applicationContext, language)
                    recreate()
                    openDetails(language, articleId, premiumArticle)
                }, {
                    navigateToNextScreen()
                }
            )
        } catch (e: Exception) {
            showErrorDialog()
        }
    }

    /**
     * "premiumContent" is always "0" and "contentAccess" is always "1", whatever the link carried.
     */
    fun openDetails(language: String, articleId: String, premiumArticle: String) {
        setLoading(false)
        startActivity(
            Intent(
                this@BranchDeferredLinkActivity, DetailsActivity::class.java
            ).putExtra("articleId", articleId)
                .putExtra("deepLink", 1)
                .putExtra("premiumContent", "0")
                .putExtra("contentAccess", "1")
                .putExtra("isRedirect", false)
                .putExtra("langId", language)
        )
        finish()
    }

    /**
     * The single button leads to the normal next screen.
     */
    fun showErrorDialog() {
        try {
            DialogHelper.showSingleButtonDialog(
                this@BranchDeferredLinkActivity,
                "",
                AppUtils.getLabel(this, "something_went_wrong"),
                AppUtils.getLabel(this, "sub_con_to_home"),
                {
                    navigateToNextScreen()
                }
            )
        } catch (e: Exception) {
            showErrorDialog()
        }

    }

}
