/*
 * Shows a web page from the "url" extra in a WebView, with the toolbar subtitle taken from the
 * "title" extra. When online, onCreate shows a loader and runs TaskRunnable2 kind 21; otherwise it
 * shows a localized offline or no-data message, and it may also show the premium prompt. Back
 * navigation first steps back through WebView history, then either reopens MainActivity or
 * finishes normally, depending on ArticleStyles.isLoaded.
 */
package com.bradano.home.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import binder.DataBinderRegistry
import app.callbacks.ClickDispatcher
import com.bradano.R
import app.databinding.BaseToolbarWebBinding
import androidx.core.view.ViewCompat as InsetsHelper
import app.task.ActivityHost
import app.tasks.TaskRunnable2
import app.util.AppUtils
import app.util.ArticleStyles

class CommonWebActivity : ActivityHost() {

    lateinit var binding: BaseToolbarWebBinding
    var url: String? = null
    /**
     * Defaults to a single space, so a missing extra still passes the TextUtils.isEmpty check and
     * the subtitle is set to " ".
     */
    private var title: String = " "
    private var openSubscribePopup = false

    override fun onSupportNavigateUp(): Boolean {
        supportFinishAfterTransition()
        return true
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {

            // When the flag is set, it is cleared and MainActivity is started with from=true
            // before finishing, so this path runs once per setting of the flag.
            if(ArticleStyles.isLoaded){
                ArticleStyles.isLoaded = false
                val intent= Intent(this, MainActivity::class.java)
                intent.putExtra("from",true)
                startActivity(intent)
                finish()
            }else{
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.setContentView(this,R.layout.activity_web_common)
        setSupportActionBar(binding.toolbar)

        InsetsHelper.setOnApplyWindowInsetsListener(binding.rootLayout, com.google.firebase.messaging.i(10))

        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")?:" "
        openSubscribePopup= intent.getBooleanExtra("isOpenSubscribePopup",false)
        if (!TextUtils.isEmpty(title)) {
            binding.subtitleView.text = title
        }

        binding.titleView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.subtitleView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.subtitleView.isSelected = true
        binding.backImage.setOnClickListener(ClickDispatcher(this,17))

        if (AppUtils.isNetworkConnected(this)) {
            try {
                binding.webView.visibility=View.VISIBLE
                binding.loadingIndicator.visibility=View.VISIBLE
                binding.titleView.visibility=View.GONE
                // onCreate runs on the UI thread, so runOnUiThread executes the task at once, and
                // its exceptions also land in the catch, which swaps the loader for the
                // no_data_found message.
                runOnUiThread(TaskRunnable2(this,21))
            } catch (ex: Exception) {
                binding.webView.visibility=View.GONE
                binding.loadingIndicator.visibility=View.GONE
                binding.titleView.visibility=View.VISIBLE
                binding.titleView.text = AppUtils.getLabel(this,"no_data_found")
            }
        } else {
            binding.webView.visibility=View.GONE
            binding.loadingIndicator.visibility=View.GONE
            binding.titleView.visibility=View.VISIBLE
            binding.titleView.text = AppUtils.getLabel(this,"internet_off")
        }

        // Runs only when the caller passed isOpenSubscribePopup=true; showPremiumPromptIfNeeded
        // then decides whether the prompt appears.
        if (openSubscribePopup){
            AppUtils.showPremiumPromptIfNeeded(this)
        }
    }



}
