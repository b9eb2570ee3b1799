/*
 * Receives Firebase data messages and decides whether to show each one through CleverTap and
 * whether to start a background article task for it. The string map from the message is copied
 * into a Bundle. A notification is shown only when the stored "isNotificationEnabled" value reads
 * 0 and, if the payload has a "language_id", that id matches the user's language. Separately, any
 * payload that CleverTap recognizes as its own and that carries a real "article_id" for the user's
 * language starts an ArticleNotificationTask on the IO dispatcher. New push tokens go to a
 * TokenUpdateTask, also on IO.
 */
package com.bradano.notification

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import app.core.PreferenceStore
import app.details.DeferredAction
import kotlinx.coroutines.Dispatchers
import app.coroutines2.CoroutineBuilders
import app.fcm.ArticleNotificationTask
import app.fcm.TokenUpdateTask
import app.util.AppUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFcmMessageListenerService : FirebaseMessagingService() {

    val lazyHelper = lazy(DeferredAction(this, 10))

    public override fun onMessageReceived(message: RemoteMessage) {
        Log.e("onmessagereceived", message.toString())
        val data = message.data
        try {
            // A message with no data map is dropped here, so nothing is shown and no task is
            // launched.
            if (data.isEmpty()) {
                return
            }
            // Each data entry is copied as a string, so the CleverTap calls and the article task
            // all read the same Bundle keys.
            val bundle = Bundle().apply {
                for ((key, value) in data) {
                    putString(key, value)
                }
            }
            Log.e("notificationdata", bundle.toString())

            val preferenceStore = PreferenceStore.getInstance()
            // If getInstance returns null, isEnabled is null rather than 0, so the display block
            // is skipped, but the CleverTap article check below still runs.
            val isEnabled = preferenceStore?.getInteger("isNotificationEnabled")
            if (isEnabled == 0) {
                val languageId = bundle.getString("language_id")
                if (languageId != null) {
                    // A user with an empty language id counts as "-1". For example, a user
                    // language of "" and a payload language_id of "-1" match, and the notification
                    // is shown.
                    val userLanguage = if (TextUtils.isEmpty(AppUtils.getUser().languageId)) "-1" else AppUtils.getUser().languageId!!

                    if (languageId == userLanguage) {
                        val articleId = bundle.getString("article_id")
                        if (articleId != null && articleId != "null") {
                            CleverTapAPI.createNotification(applicationContext, bundle)
                        } else {
                            CleverTapAPI.createNotification(applicationContext, bundle)
                        }
                    }
                } else {
                    // A payload without "language_id" is shown whatever the user's language is.
                    CleverTapAPI.createNotification(applicationContext, bundle)
                }
            }

            // This check does not depend on the enable preference, so an article task can start
            // even when no notification was displayed above.
            if (CleverTapAPI.getNotificationInfo(bundle).fromCleverTap) {
                val articleId = bundle.getString("article_id")
                val notificationLanguageId = bundle.getString("language_id")

                // The literal string "null" is treated the same as a missing article id.
                if (articleId != null && articleId != "null" && notificationLanguageId != null) {
                    val userLanguage = if (TextUtils.isEmpty(AppUtils.getUser().languageId)) "-1" else AppUtils.getUser().languageId!!

                    if (notificationLanguageId == userLanguage) {
                        // The task runs on an IO-dispatcher scope, and this method returns without
                        // waiting for it.
                        CoroutineBuilders.launch(CoroutineBuilders.scope(Dispatchers.IO), null, 0, ArticleNotificationTask(this, bundle, null), 3)
                    }
                }
            }
        } catch (e: Throwable) {
            // Malformed notification payloads are ignored.
        }
    }

    public override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token update runs off the main thread on an IO scope, after the superclass handler
        // has run.
        CoroutineBuilders.launch(CoroutineBuilders.scope(Dispatchers.IO), null, 0, TokenUpdateTask(token, null), 3)
    }
}
