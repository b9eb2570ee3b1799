/*
 * Saves version data under the get_version URL through the given repository, tagged with the
 * change detector's version-API version, which is null when no detector data exists.
 */
package app.home5

import app.repository.HomeRepository
import app.util.AppUtils
import com.bradano.models.version.VersionData

class VersionFetcher(
    private val repository: HomeRepository,
    private val data: VersionData
) {
    suspend operator fun invoke() {
        val detected = AppUtils.getChangeDetectorData()?.versionApiDetectedVersion
        repository.saveData("https://app.newsfeed.example/data_model/version/get_version", detected, data)
    }
}
