/*
 * Saves a DataMaster through the repository under the master hit content endpoint, with the stored
 * detected version, which may be null.
 */
package changedetector

import com.bradano.models.masterHit.DataMaster
import app.repository.HomeRepository
import app.util.AppUtils

internal suspend fun updateMasterHit(repo: HomeRepository, dataMaster: DataMaster) {
    val localVersion = AppUtils.getChangeDetectorData()?.masterHitApiDetectedVersion
    repo.saveData("https://app.portal.example/data_model/master_hit/content", localVersion, dataMaster)
}
