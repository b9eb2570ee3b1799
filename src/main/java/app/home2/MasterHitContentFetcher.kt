/*
 * Saves the master-hit content through the repository under the master-hit endpoint key, tagged
 * with the current master-hit detector version.
 */
package app.home2

import app.util.AppUtils
import com.bradano.models.masterHit.DataMaster

suspend fun masterHitContentFetcher(
    viewModel: HomeViewModel,
    dataMaster: DataMaster
) {
    viewModel.repository.saveData(
        "https://app.portal.example/data_model/master_hit/content",
        AppUtils.getChangeDetectorData()?.masterHitApiDetectedVersion,
        dataMaster
    )

}
