/*
 * Sets up the repository via setupRepo and returns early unless setup flagged itself complete. It
 * then fetches the remote master hit content version and compares it with the stored detected
 * version. A true result starts checkMasterHit on the IO dispatcher without waiting for it.
 */
package changedetector

import com.bradano.login.workers.ChangeDetectorWorker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.repository.HomeRepository
import app.util.AppUtils

internal suspend fun ChangeDetectorWorker.runChangeDetector(
    isSetupComplete: Ref.BooleanRef,
    homeRepository: Ref.ObjectRef<HomeRepository>
) {
    // This is awaited so that the flag below is read only after setupRepo has returned.
    GlobalScope.async(Dispatchers.IO) { setupRepo(isSetupComplete, homeRepository) }.await()

    if (!isSetupComplete.element) {
        return
    }

    val contentVersion = homeRepository.element.api.fetchMasterHitContent(
        "https://app.portal.example/data_model/master_hit/content"
    )

    val detectedVersion = AppUtils.getChangeDetectorData()?.masterHitApiDetectedVersion

    // Only refresh the master hit data when the remote version differs from the stored one
    if (homeRepository.element.compare(contentVersion, detectedVersion)) {
        val repo = homeRepository.element
        GlobalScope.launch(Dispatchers.IO) { checkMasterHit(repo) }
    }
}
