package concurrency

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

// Runs crash work one task after another: each new task is chained onto tail under lock.
class SerialWorker(@JvmField val executor: Executor = Executors.newSingleThreadExecutor()) {
    @JvmField
    val lock = Any()

    @JvmField
    var tail: Task<Any?> = Tasks.forResult(null)
}
