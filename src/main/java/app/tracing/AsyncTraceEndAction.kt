/*
 * Ends an asynchronous trace section when invoked as a completion callback with an optional
 * throwable. A PaginationSpanLookup throwable first has its reason passed to the tracker's stop.
 * The section closes only when tracing is enabled and a name is set. The cookie is the hash of the
 * action's spec, so it pairs with a begin that used the same spec. API 29 and later go through
 * TraceApi29; older versions call a reflected method.
 */
package app.tracing

import android.os.Build
import android.os.Trace

import app.trace.TraceCompat
import app.traceapi.TraceApi29
import app.work.BackgroundWorker

class AsyncTraceEndAction (
    private val tracker: BackgroundWorker,
    private val traceEnabled: Boolean,
    private val traceName: String?,
    private val action: Action,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable is PaginationSpanLookup) tracker.stop(throwable.reason)
        if (traceEnabled && traceName != null) {
            val cookie: Int = action.spec.hashCode()
            if (Build.VERSION.SDK_INT >= 29) {
                TraceApi29.endAsyncSection(cookie, TraceCompat.truncatedLabel(traceName))
            } else {
                // Before API 29 the hidden Trace.asyncTraceEnd is reached through reflection
                val label = TraceCompat.truncatedLabel(traceName)
                try {
                    // The reflected method is kept in TraceCompat, so later calls skip the lookup
                    // once it has succeeded.
                    if (TraceCompat.asyncTraceEndMethod == null) {
                        TraceCompat.asyncTraceEndMethod = Trace::class.java.getMethod(
                            "asyncTraceEnd",
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                        )
                    }
                    TraceCompat.asyncTraceEndMethod.invoke(null, TraceCompat.traceTagApp, label, cookie)
                } catch (exception: Exception) {
                    // Lookup or invocation failures go to handleException instead of reaching the
                    // caller.
                    TraceCompat.handleException("asyncTraceEnd", exception)
                }
            }
        }
    }
}
