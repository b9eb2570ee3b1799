/*
 * Collects the DeepLinkActivity view model's languageFlow with a LanguageSaveBlock built from the
 * link values and kind 2, suspending the caller while collection runs.
 */
package app.login.handlers

import app.collectors.LanguageSaveBlock
import com.bradano.login.activities.DeepLinkActivity

internal suspend fun deepLinkCoroutine(
    activity: DeepLinkActivity,
    langId: String,
    artId: String,
    premCt: String,
) {
    activity.viewModel.languageFlow.collect(
        LanguageSaveBlock(
            activity,
            langId,
            artId,
            premCt,
            2,
        ),
    )
}
