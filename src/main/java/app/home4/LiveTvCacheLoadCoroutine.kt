/*
 * Reads the cached live-TV response through the repository's DAO in the caller's coroutine
 * context, then passes it to the callback on the main thread.
 */
package app.home4

import app.citizen.connect.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCachedLiveTv(
    viewModel: HomeViewModel,
    callback: CallbackDispatcher
) {

    // DB CALL
    val dao = viewModel.repository.cacheResponseDao
    val cachedData =
        dao.getCachedData("https://app.mediahub.example/data_model/master_hit/get_live_tv")

    // SWITCH TO MAIN THREAD
    withContext(Dispatchers.Main) {
        // MAIN THREAD CALLBACK
        callback.invoke(cachedData)
    }
}
