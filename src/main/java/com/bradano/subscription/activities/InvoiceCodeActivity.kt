/*
 * Reads three extras and, for non-premium users, hands off to the subscription screen and closes.
 * Premium users see the shared web layout turned into a plain text page: the web view and loader
 * are hidden, and the title shows the invoice code or a label.
 */
package com.bradano.subscription.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.databinding.BaseToolbarWebBinding
import app.task.ActivityHost
import app.util.AppUtils
import binder.DataBinderRegistry
import com.bradano.R

/**
 * The invoice action of MySubscriptionActivity: shows the invoice code it is opened with ("id"),
 * or the no-invoice text when there is none. Non-premium users are sent to the subscription
 * screen instead ("isPremium", "redirectToSubscription").
 */
class InvoiceCodeActivity : ActivityHost() {

    lateinit var binding: BaseToolbarWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.setContentView(this, R.layout.activity_web_common)
        setSupportActionBar(binding.toolbar)

        val invoiceCode = intent.getStringExtra("id")
        val isPremium = intent.getBooleanExtra("isPremium", false)
        // Both flags default to false, so an intent without isPremium is treated as non-premium.
        val redirectToSubscription = intent.getBooleanExtra("redirectToSubscription", false)
        if (!isPremium) {
            AppUtils.openSubscription(this, redirectToSubscription, false)
            // Finishing and returning skips all view setup below; the user lands on the
            // subscription screen instead.
            finish()
            return
        }

        binding.subtitleView.text = AppUtils.getLabel(this, "sub_view_invoice")
        binding.subtitleView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.titleView.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.backImage.setOnClickListener { finish() }
        binding.webView.visibility = View.GONE
        binding.loadingIndicator.visibility = View.GONE
        binding.titleView.visibility = View.VISIBLE
        // A null code and an empty code both show the no_invoice_found label.
        binding.titleView.text = if (TextUtils.isEmpty(invoiceCode)) AppUtils.getLabel(this, "no_invoice_found") else invoiceCode
    }
}
