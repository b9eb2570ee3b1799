/*
 * Starts reading the stored languages from Room on the IO dispatcher as a Deferred in the
 * activity's lifecycle scope. It then switches to the main thread and passes both the callback and
 * that job to loadSelectedLanguage.
 */
package app.bookmark

import androidx.lifecycle.lifecycleScope
import com.bradano.home.activities.MainActivity
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun MainActivity.mainActivityLaunchCoroutine(callback: (Any?) -> Any?) {
    val handler = this
    // The query starts before loadSelectedLanguage runs, and the job is handed over without being
    // awaited here.
    val job = lifecycleScope.async(Dispatchers.IO) {
        runMainActivityTasks(handler)
    }
    withContext(Dispatchers.Main) {
        loadSelectedLanguage(callback, job)
    }
}

/** The stored languages (Room), read on IO for loadSelectedLanguage. */
fun runMainActivityTasks(activity: MainActivity): List<Language>? =
    LocalRoomDatabase.getDatabase(activity).getCacheArticleListDao().getAllLanguages()
