/*
 * Collects the activity view model's languageFlow with a LanguageSaveBlock built from the three
 * link values and kind 1, suspending the caller while collection runs.
 */
package app.login.handlers

import app.collectors.LanguageSaveBlock
import com.bradano.login.activities.BranchDeferredLinkActivity

internal suspend fun branchDeferredLinkCoroutine(
    activity: BranchDeferredLinkActivity,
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
            1,
        ),
    )
}
