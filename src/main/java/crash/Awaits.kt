package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object Awaits {
    /** Waits up to 3 seconds for the task; a timeout throws TimeoutException. */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task, 3, TimeUnit.SECONDS)
}
