/*
 * Shows the page from the url extra full screen in a JavaScript-enabled WebView, or a text message
 * when offline or when setting up the WebView throws. Back first walks the WebView's history; on
 * the first page, if ArticleStyles.isLoaded is set, it clears the flag and opens MainActivity with
 * from=true instead of the default Back. Each onCreate ends by calling
 * AppUtils.showPremiumPromptIfNeeded, whichever branch ran.
 */
package com.bradano.details.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.BaseWebBinding
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.home.activities.MainActivity

class WebStoriesActivity : AppCompatActivity() {

    lateinit var binding: BaseWebBinding
    private val activity: WebStoriesActivity = this

    /**
     * Null when the extra is missing, in which case loadUrl is given an empty string.
     */
    var url: String? = null

    override fun onSupportNavigateUp(): Boolean {
        supportFinishAfterTransition()
        return true
    }

    override fun onBackPressed() {
        // While the WebView has history Back only goes back one page, so the isLoaded branch is
        // reached only from the first page.
        if (binding.mWebView.canGoBack()) {
            binding.mWebView.goBack()
        } else if(ArticleStyles.isLoaded){
            // Cleared before MainActivity starts, so a later Back takes the default path unless
            // the flag is set again.
            ArticleStyles.isLoaded = false
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("from", true)
            this.startActivity(intent)
            finish()
        } else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        setSupportActionBar(binding.mToolbar)
        url = intent.getStringExtra("url")
        binding.mTitle.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.mText.typeface = AppUtils.getTypefaceForLanguage(this, "4")

        binding.mTitle.text = AppUtils.getLabel(activity, "web_story_title")

        if (AppUtils.isNetworkConnected(this)) {
            try {
                binding.mWebView.visibility = View.VISIBLE
                binding.mProgress.visibility = View.VISIBLE
                binding.mText.visibility = View.GONE
                // onCreate already runs on the main thread, so this block runs straight away
                // rather than being posted for later.
                runOnUiThread {
                    val webSettings: WebSettings = binding.mWebView.getSettings()
                    webSettings.javaScriptEnabled = true
                    binding.mWebView.loadUrl(url ?: "")

                    // The client is attached after loadUrl; only a progress value of exactly 100
                    // hides the spinner and the message text.
                    binding.mWebView.webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, progress: Int) {
                            if (progress == 100) {
                                binding.mProgress.visibility = View.GONE
                                binding.mText.visibility = View.GONE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while setting up the WebView replaces it with the
                // no_data_found text.
                binding.mWebView.visibility = View.GONE
                binding.mProgress.visibility = View.GONE
                binding.mText.visibility = View.VISIBLE
                binding.mText.text = AppUtils.getLabel(this, "no_data_found")
            }
        } else {
            // Offline, nothing is loaded into the WebView and the internet_off label is shown in
            // its place.
            binding.mWebView.visibility = View.GONE
            binding.mProgress.visibility = View.GONE
            binding.mText.visibility = View.VISIBLE
            binding.mText.text = AppUtils.getLabel(this, "internet_off")
        }
        binding.mIcon.setOnClickListener {
            finish()
        }
        AppUtils.showPremiumPromptIfNeeded(this)
    }
}
