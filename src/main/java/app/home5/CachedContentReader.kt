/*
 * Reads the cached response stored under the master-hit content URL on the calling coroutine, then
 * on the main thread passes it, with the ContentLoadCallback, to CachedContentFilter.
 */
package app.home5

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachedContentReader(
    private val viewModel: HomeViewModel,
    private val callback: ContentLoadCallback
) {
    suspend operator fun invoke() {
        val raw = viewModel.repository.cacheResponseDao.getCachedData("https://app.newsfeed.example/data_model/master_hit/content")
        // The callback is delivered on the main thread
        withContext(Dispatchers.Main) {
            CachedContentFilter(callback, raw).invoke()
        }
    }
}
