package startup

import com.bradano.utils.base.TV9Base
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block the Application launches once the process lifecycle reaches CREATED. Its body is not
 * in the sources; nothing the app reads waits on it, so it completes at once.
 */
class FallbackHolder(
    private val application: TV9Base,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
