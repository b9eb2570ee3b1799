package app.details2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the cached author list response and hands it to the callback on the main thread.
suspend fun cachedAuthorLoader(
    viewModel: HomeViewModel,
    processData: (String?) -> Unit
) {
    // The DAO read runs in the caller's context. Only the callback switches to Main.
    val dbData = viewModel.repository.cacheResponseDao.getCachedData("https://app.portal.example/data_model/master_hit/get_author_list")
    withContext(Dispatchers.Main) {
    processData.invoke(dbData)
    }
}

/** cachedAuthorLoader in the launch form AuthorListCallback uses; [continuation] is not used. */
class CachedAuthorLoader(
    private val viewModel: HomeViewModel,
    private val callback: (Any?) -> Any?,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cachedAuthorLoader(viewModel) { callback(it) }
    }
}
