package app.sessions

import app.flow.SessionFlowCollector

/**
 * Collects the data flow of the manager.
 */
private suspend fun AdsManager.update() {
    // Suspends until dataFlow completes; every emitted value is handed to a new collector bound to
    // this manager.
    dataFlow.collect(SessionFlowCollector(this, 9))
}
