/*
 * Confirms a completed payment and sends the user on from there. onCreate sets the fonts and
 * labels, and the continue text and the back button both call navigateAfterPayment. That method
 * opens the article that prompted the subscription when one is saved and the user is now premium,
 * and otherwise starts MainActivity; either way this screen finishes.
 */
package com.bradano.subscription.activities

import app.util.AppUtils
import app.util.ArticleStyles

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import com.bradano.R
import com.bradano.home.activities.MainActivity

import app.task.ActivityHost

class PaymentSuccessActivity : ActivityHost() {

    var startTime: Long = 0
    lateinit var completeProfileTv: TextView
    lateinit var signInTv: TextView
    lateinit var modifyTv: TextView
    var redirectToSubscription: Boolean = false

    /**
     * The default back handling runs first, then the same navigation as the continue button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateAfterPayment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        setContentView(R.layout.activity_payment_success)
        redirectToSubscription = intent.getBooleanExtra("redirectToSubscription", false)
        Log.d("RedirectToSubscription","PaymentSuccessActivity: ${redirectToSubscription.toString()}")
        completeProfileTv = findViewById<TextView>(R.id.completeProfileTv)
        signInTv = findViewById<TextView>(R.id.signInTv)
        modifyTv = findViewById<TextView>(R.id.modifyTv)
        signInTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "5"))
        modifyTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "3"))
        completeProfileTv.setTypeface(AppUtils.getTypefaceForLanguage(this, "2"))
        signInTv.setText(AppUtils.getLabel(this, "sub_pay_done"))
        modifyTv.setText(AppUtils.getLabel(this, "sub_successfully_subscribed"))
        completeProfileTv.setText(AppUtils.getLabel(this, "sub_con_to_home"))
        completeProfileTv.setOnClickListener{navigateAfterPayment()}
    }

    /**
     * Example: redirectToSubscription is true, the user is premium and the saved article has an
     * empty article_id. The article branch is skipped and MainActivity opens instead. A non-empty
     * id opens the article and returns before the MainActivity code runs.
     */
    fun navigateAfterPayment() {
        // Opens the article that led to the subscription, otherwise goes home
        if (redirectToSubscription && AppUtils.isPremiumUser() && AppUtils.getRedirectSubscribeArticle() != null) {
            val article = AppUtils.getRedirectSubscribeArticle()
            if(!TextUtils.isEmpty(article?.article_id)) {
                val redirectArticle = AppUtils.getRedirectSubscribeArticle()!!
                // Clearing the saved article before opening it means no later screen reopens it.
                AppUtils.saveRedirectSubscribeArticle(null)
                ArticleStyles.isLoaded=(true)
                AppUtils.openArticle(this, redirectArticle)
                finish()
                return
            }
        }
        val intent = Intent(this, MainActivity::class.java)
        // The "from" extra is false, the same value SignUpActivity sends for its plain route to
        // MainActivity.
        intent.putExtra("from", false)
        startActivity(intent)
        finish()
    }

    companion object
    {
        const val DEFAULT_CODE = 0
    }
}
