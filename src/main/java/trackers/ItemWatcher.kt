package trackers

import app.language.update.AppStateStore

/** Follows one player control while it is in the enabled set of an [AppStateStore]. */
interface ItemWatcher {
    fun isActive(): Boolean
    fun start(source: AppStateStore)
    fun stop()
}
