/*
 * Wraps a Retrofit call so the callbacks of an asynchronous enqueue run on the given executor.
 * Synchronous execute and the other Call methods go straight to the delegate. The callbacks
 * receive the wrapper rather than the delegate. clone wraps a clone of the delegate with the same
 * executor.
 */
package hc

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// A call whose callbacks run on the given executor.
class l_2<T>(private val callbackExecutor: Executor, private val delegate: Call<T>) : Call<T> {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callbackExecutor.execute {
                    // Cancellation is checked again on the executor's thread. A call cancelled
                    // after its response arrived reports an IOException failure instead of the
                    // response.
                    if (delegate.isCanceled) {
                        callback.onFailure(this@l_2, java.io.IOException("Canceled"))
                    } else {
                        callback.onResponse(this@l_2, response)
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@l_2, t) }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun execute(): Response<T> = delegate.execute()

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun clone(): Call<T> = l_2(callbackExecutor, delegate.clone())

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
