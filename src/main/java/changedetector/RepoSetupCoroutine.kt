/*
 * Asks the repository to check its connection and copies the reported completion flag into the
 * shared isSetupComplete reference that runChangeDetector reads.
 */
package changedetector

import com.bradano.login.workers.ChangeDetectorWorker
import kotlin.jvm.internal.Ref
import app.repository.HomeRepository

internal suspend fun ChangeDetectorWorker.setupRepo(
    isSetupComplete: Ref.BooleanRef,
    homeRepository: Ref.ObjectRef<HomeRepository>
) {
    homeRepository.element.checkConnection(context) { isComplete -> isSetupComplete.element = isComplete }
}
