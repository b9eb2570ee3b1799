/*
 * Reads all stored languages from the local Room database on the calling coroutine, then switches
 * to the main thread to pass them to the DataLoadCallback.
 */
package app.home5

import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoredDataLoader(
    private val viewModel: HomeViewModel2,
    private val callback: DataLoadCallback
) {
    suspend operator fun invoke() {
        val stored = LocalRoomDatabase.getInstance(viewModel.context).getCacheArticleListDao().getAllLanguages()
        withContext(Dispatchers.Main) {
            ResultCallbackInvoker(callback, stored).invoke()
        }
    }
}
