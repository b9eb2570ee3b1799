/*
 * Reads the cached response stored under the master-hit content URL on the calling coroutine, then
 * switches to the main thread and hands it unchanged to the function callback through
 * LoadCallbackInvoker.
 */
package app.home5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedContentLoader(
    private val viewModel: HomeViewModel2,
    private val callback: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        val raw = viewModel.repository.cacheResponseDao.getCachedData("https://app.newsfeed.example/data_model/master_hit/content")
        // The callback is delivered on the main thread
        withContext(Dispatchers.Main) {
            LoadCallbackInvoker(callback, raw).invoke()
        }
    }
}
