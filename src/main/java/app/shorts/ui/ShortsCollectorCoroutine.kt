/*
 * Feeds each value of the activity's videoListData flow into a StateUiHandler built with code 13.
 */
package app.shorts.ui

import app.citizen.connect.StateUiHandler
import com.bradano.shorts.activities.ShortsActivity
import kotlinx.coroutines.CoroutineScope

class ShortsCollectorCoroutine(val activity: ShortsActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val coroutineCallListener = StateUiHandler(activity, 13)
        // collect suspends until the flow completes or the scope is cancelled, so this must run
        // inside a coroutine.
        viewModel.videoListData.collect(coroutineCallListener)
    }
}
