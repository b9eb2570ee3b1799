package threading

import futures.FutureSink
import java.util.concurrent.CountDownLatch

/** The outcome of a task run on a thread: its result or exception, waited for with [await]. */
class TaskFuture : FutureSink {
    private val done = CountDownLatch(1)

    @Volatile
    private var result: Any? = null

    @Volatile
    private var exception: Exception? = null

    override fun setResult(result: Any?) {
        this.result = result
        done.countDown()
    }

    override fun setException(e: Exception) {
        exception = e
        done.countDown()
    }

    fun await(): Any? {
        done.await()
        exception?.let { throw it }
        return result
    }
}
