/*
 * Collects viewModel.uiState into a StateUiHandler made for this activity, suspending until the
 * flow ends or the coroutine is cancelled.
 */
package app.livetv2

import app.citizen.connect.StateUiHandler
import app.home4.HomeViewModel
import com.bradano.home.livetv.LiveTVActivity

suspend fun LiveTVActivity.playerStateCollector(){
    viewModel.uiState.collect(
        StateUiHandler(this, 10)
    )
}
