package app.tasks

/** Work that TaskRunnable2 kind 0 runs under the crash tracker ([process]). */
interface BaseDataBinding {
    fun process()
}
