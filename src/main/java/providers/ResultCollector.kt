package providers

import results.ResultValue
import java.util.concurrent.ConcurrentHashMap

/** Gathers values: [pending] until [collected] exists, then straight into it. */
class ResultCollector {
    @Volatile
    @JvmField
    var collected: MutableSet<Any?>? = null

    @JvmField
    val pending: MutableSet<ResultValue> = ConcurrentHashMap.newKeySet()
}
