/*
 * Saves master data in the repository under the master-hit endpoint, tagged with the change
 * detector's recorded version, which may be null.
 */
package app.home5

import app.util.AppUtils
import com.bradano.models.masterHit.DataMaster

suspend fun HomeViewModel2.fetchMasterData(metaHit: DataMaster) {
    val endpoint = "https://app.media.example/data_model/master_hit/content"
    val changeData = AppUtils.getChangeDetectorData()
    val storedVersion = changeData?.masterHitApiDetectedVersion
    repository.saveData(endpoint, storedVersion, metaHit)
}
