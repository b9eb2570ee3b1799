package paging

/** An update that TaskRunnable2 kind 10 runs through [runUpdate]. */
abstract class SpanUpdater {
    abstract fun update()

    companion object {
        @JvmStatic
        fun runUpdate(updater: SpanUpdater) {
            updater.update()
        }
    }
}
