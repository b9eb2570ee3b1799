/*
 * Shows the content passed in the "url" extra inside a WebView under a toolbar, sets the title
 * font, and wires the toolbar image to ClickDispatcher kind 16.
 */
package com.bradano.home.activities

import android.os.Bundle
import binder.DataBinderRegistry
import app.callbacks.ClickDispatcher
import com.bradano.R
import app.databinding.ToolbarWebBindingBase
import app.task.ActivityHost
import app.util.AppUtils

class CommonHtmlActivity : ActivityHost() {

    private lateinit var binding: ToolbarWebBindingBase
    val activity=this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.setContentView(this,R.layout.activity_html_common)
        setSupportActionBar(binding.toolbar)
        val strHtml=intent.getStringExtra("url")

        // A missing extra gives a null strHtml, which is passed to setupWebView as is.
        AppUtils.setupWebView(activity,strHtml,binding.webView,"",false,null,"")

        binding.titleView.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.imageView.setOnClickListener(ClickDispatcher(this,16))
    }



}
