package app.details2

import app.repository.HomeRepository
import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The author list's change check, as storedVersionCheck is the plans': the stored version of the
 * cached list against the change detector's; [callback] gets true when they differ (load from the
 * server) and false when the cache is current. [continuation] is the launch form's trailing
 * argument and is not used.
 */
class AuthorVersionCheckCoroutine(
    private val viewModel: HomeViewModel,
    private val callback: (Any) -> Any,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apiVersion = AppUtils.getChangeDetectorData()?.authorListDetectorVersion
        val dbVersion = viewModel.repository.cacheResponseDao.getStoredVersion(HomeViewModel.AUTHOR_LIST_URL)
        callback(HomeRepository.isVersionChanged(dbVersion, apiVersion))
    }
}
