package adapters

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

// Runs a callable after the previous task, whatever its outcome; kind 23 is a crash handling step.
class ContinuationAdapter(private val call: Callable<*>, private val kind: Int) : Continuation<Any?, Task<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> = call.call() as Task<Any?>
}
