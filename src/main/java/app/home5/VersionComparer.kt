/*
 * Compares the version stored with the cached master-hit content against the change detector's
 * master-hit version. The result of HomeRepository.isVersionChanged goes to the callback.
 */
package app.home5

import android.util.Log
import app.repository.HomeRepository
import app.util.AppUtils

class VersionComparer(
    private val viewModel: HomeViewModel,
    private val callback: ContentLoadCallback
) {
    suspend operator fun invoke() {
        val detected = AppUtils.getChangeDetectorData()?.masterHitApiDetectedVersion
        val stored = viewModel.repository.cacheResponseDao.getStoredVersion("https://app.newsfeed.example/data_model/master_hit/content")
        Log.d("HOmeStoredVersionDB", stored.toString())
        // The callback runs on the caller's dispatcher, which is IO when started from
        // checkForUpdates.
        callback.invoke(HomeRepository.isVersionChanged(stored, detected))
    }
}
