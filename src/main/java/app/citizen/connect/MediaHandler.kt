package app.citizen.connect

import com.bradano.citizen_connect.activities.CitizenConnectActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The block StateUiHandler kind 0 launches on the main thread when CitizenConnectActivity's
 * states have loaded (a MessageResult), after the shimmer and empty-state handling. The states
 * themselves reach the screen through its items observer, so nothing further is done here.
 */
class MediaHandler(private val activity: CitizenConnectActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
