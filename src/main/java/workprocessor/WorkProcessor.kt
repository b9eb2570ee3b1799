package workprocessor

import androidx.work.Logger
import androidx.work.impl.ExecutionListener

/**
 * Runs work and keeps the runner of each running work spec (by id); [executionCallbacks] hear
 * when a work spec has executed. Changes to the runner map and listener calls happen under [lock].
 */
class WorkProcessor {
    @JvmField
    val lock = Any()

    private val runners = HashMap<String, WorkerRunner>()

    @JvmField
    val executionCallbacks: MutableList<ExecutionListener> = ArrayList()

    fun getWorkerRunner(workSpecId: String): WorkerRunner? = runners[workSpecId]

    fun removeWorkerRunner(workSpecId: String): WorkerRunner? = runners.remove(workSpecId)

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("Processor")
    }
}
