package app.bookmark

import androidx.lifecycle.lifecycleScope
import com.bradano.home.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MainActivity.mainActivityLaunchCoroutine(callback: (Any?) -> Unit) {
    val handler = this
    // Tasks start on IO; the returned job goes to loadSelectedLanguage, which runs on Main.
    val job = lifecycleScope.launch(Dispatchers.IO) {
        runMainActivityTasks(handler)
    }
    withContext(Dispatchers.Main) {
        loadSelectedLanguage(callback, job)
    }
}
