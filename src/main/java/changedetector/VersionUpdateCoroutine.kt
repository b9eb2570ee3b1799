/*
 * Saves VersionData through the repository under the version endpoint, with the stored version-API
 * detected version, which may be null.
 */
package changedetector

import com.bradano.models.version.VersionData
import app.repository.HomeRepository
import app.util.AppUtils

internal suspend fun updateVersion(repo: HomeRepository, data: VersionData) {
    val localVersion = AppUtils.getChangeDetectorData()?.versionApiDetectedVersion
    repo.saveData("https://app.portal.example/data_model/version/get_version", localVersion, data)
}
