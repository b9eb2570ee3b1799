package app.crash.tracking

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer as ErrorAnalyzer
import com.facebook.internal.instrument.InstrumentData.Builder as ErrorReport
import com.facebook.internal.instrument.InstrumentData.Type as ReportType
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects that reported an error.
 * The set holds its entries weakly, so tracked objects can still be garbage-collected.
 */
object WeakErrorTracker {
    @JvmField
    var enabled: Boolean = false  // feature flag — off by default

    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportError(obj: Any, e: Throwable?) {
        // When disabled, nothing is recorded or reported, not even the object itself.
        if (!enabled) return
        // The set holds its keys weakly, so adding does not keep obj alive; adding the same object
        // again changes nothing.
        trackedObjects.add(obj)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ErrorAnalyzer.execute(e)
            ErrorReport.build(e, ReportType.CrashShield).save()
        }
    }

    @JvmStatic
    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
