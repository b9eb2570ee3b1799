/*
 * Saves the given DataMaster under the master-hit content URL, tagged with the master-hit version
 * reported by the change detector, which is null when no detector data exists.
 */
package app.home5

import app.util.AppUtils
import com.bradano.models.masterHit.DataMaster

class MasterHitFetcher(
    private val viewModel: HomeViewModel,
    private val master: DataMaster
) {
    suspend operator fun invoke() {
        val detected = AppUtils.getChangeDetectorData()?.masterHitApiDetectedVersion
        viewModel.repository.saveData("https://app.newsfeed.example/data_model/master_hit/content", detected, master)
    }
}
