/*
 * Hosts the sign-up screen and decides where the user goes once they finish or skip it. onCreate
 * reads three boolean intent flags and adds SignUpFragment to the container. The fragment or the
 * back button then calls proceed(), which sends the user to the subscription screen or a saved
 * article, to CitizenConnectActivity, or to MainActivity, and closes this activity.
 */
package com.bradano.signup.activities

import signupflow.SignUpExitFragment
import app.error.SignUpFragment

import app.databinding.FrameBaseBinding2 as SignUpBinding

import binder.DataBinderRegistry as ContentBinder

import app.util.ArticleStyles
import app.util.AppUtils

import app.navigation.FragmentNavigator as FragmentHelper

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import com.bradano.R
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import com.bradano.home.activities.MainActivity

import app.task.ActivityHost

import kotlin.Pair as TimestampPair

class SignUpActivity : ActivityHost() {
    lateinit var binding: SignUpBinding
    var isSplash = false
    var redirectToSubscription = false
    var redirectToCitizenConnect = false
    /**
     * Time of the last accepted proceed() call, read from SystemClock.elapsedRealtime().
     */
    var lastClickTime: Long = 0
    var connectionInfo: TimestampPair<Long, String> = TimestampPair(0L, "")
    var from: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this);
        binding = ContentBinder.setContentView<SignUpBinding>(
            this, 2131623988
        )
        // Each extra falls back to false when the caller did not set it.
        isSplash = getIntent().getBooleanExtra("isSplash", false)
        redirectToSubscription = getIntent().getBooleanExtra("redirectToSubscription", false)
        redirectToCitizenConnect = getIntent().getBooleanExtra("redirectToCitizenConnect", false)

        Log.d("RedirectToSubscription","SignUpActivity: ${redirectToSubscription.toString()}")

        connectionInfo = AppUtils.now()
        val fragment = SignUpFragment()
        FragmentHelper.addFragment(this, fragment, binding.container.getId())
    }

    /**
     * With skip set to true the subscription branch never runs, so the user goes to
     * CitizenConnectActivity or MainActivity. Example: skip=false, redirectToSubscription=true,
     * the user is logged in and premium, and a saved article has a non-empty article_id: that
     * article opens. If any of those checks fails, openSubscription runs instead.
     */
    fun proceed(skip: Boolean) {

        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }

        // The timestamp is stored before any navigation, so a second call within 1000 ms returns
        // early even if the first one is still starting an activity.
        lastClickTime = SystemClock.elapsedRealtime()

        AppUtils.prefetchHomeData(this);
        AppUtils.prefetchConfig(this)
        if (!skip && redirectToSubscription && AppUtils.isLoggedIn()) {
            if (AppUtils.isPremiumUser()) {
                if (AppUtils.getRedirectSubscribeArticle() != null) {
                    val article = AppUtils.getRedirectSubscribeArticle()
                    if (!TextUtils.isEmpty(article?.article_id)) {
                        val redirectArticle = AppUtils.getRedirectSubscribeArticle()!!
                        // The saved article is cleared before it is opened, so a later pass
                        // through this flow does not open it again.
                        AppUtils.saveRedirectSubscribeArticle(null)
                        ArticleStyles.isLoaded=(true)
                        AppUtils.openArticle(this, redirectArticle)
                    } else {
                        AppUtils.openSubscription(this, redirectToSubscription,false);
                    }
                } else {
                    AppUtils.openSubscription(this, redirectToSubscription,false);
                }
            } else {
                AppUtils.openSubscription(this, redirectToSubscription,false);
            }
        } else if (redirectToCitizenConnect) {
            val intent = Intent(
                this@SignUpActivity,
                CitizenConnectActivity::class.java
            )
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@SignUpActivity, MainActivity::class.java)
            // The "from" extra is false here; MySubscriptionActivity sends true when it returns to
            // MainActivity.
            intent.putExtra("from",false)
            startActivity(intent)
        }
        // Runs on every path that gets past the throttle, so the sign-up screen is removed from
        // the back stack whichever screen opens.
        finish()
    }

    /**
     * Back from the exit fragment closes every activity in the task. Back from the sign-up
     * fragment on the splash path moves forward through proceed(true) rather than going back. Any
     * other case uses the default back handling.
     */
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.container)
        if(fragment is SignUpExitFragment)
        {
            finishAffinity()
        }
        else if (fragment is SignUpFragment) {
            if (isSplash) {
                proceed(true)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
