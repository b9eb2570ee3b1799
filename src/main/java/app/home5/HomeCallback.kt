/*
 * Handles two stages of the home startup flow, chosen by mode. In mode 0 a Boolean true queues a
 * SplashDownloader work request that runs only on a connected network, while false launches an
 * ArticleListener on IO with a mode-1 callback. Any other mode passes a non-null string with
 * VersionData::class.java through e6.d_2().b and sets the result on versionLiveData.
 */
package app.home5

import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bradano.login.workers.SplashDownloader
import com.bradano.models.version.VersionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Mode 0 takes the version check result, any other mode the version JSON.
class HomeCallback(
    private val owner: AppViewModel,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Throws if value is null or not a Boolean.
                val shouldReschedule = value as Boolean
                if (shouldReschedule) {
                    val config = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val work = OneTimeWorkRequest.Builder(SplashDownloader::class.java)
                    work.setConstraints(config)
                    val builtWork = work.build()
                    val context = owner.context
                    WorkManager.getInstance(context).enqueue(builtWork)
                } else {
                    val nested = HomeCallback(owner, 1)
                    owner.viewModelScope.launch(Dispatchers.IO) { ArticleListener(owner, nested) }
                }
            }
            else -> {
                // A null payload leaves versionLiveData unchanged.
                val payload = value as String?
                if (payload != null) {
                    // LiveData.setValue must run on the main thread, so mode-1 callbacks need to
                    // be invoked there.
                    owner.versionLiveData.setValue(
                        e6.d_2().b(VersionData::class.java, payload)
                    )
                }
            }
        }
    }
}
