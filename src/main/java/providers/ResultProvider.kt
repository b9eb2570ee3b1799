package providers

import results.ResultCallback
import results.ResultValue

/** Holds a value that is provided later, at most once, and hands it to a waiting [callback]. */
class ResultProvider(@JvmField var callback: ResultCallback?) {

    @Volatile
    @JvmField
    var value: ResultValue = UNSET

    companion object {
        /** Marks a provider that has not been given a value yet. */
        @JvmField
        val UNSET: ResultValue = object : ResultValue {
            override fun get(): Any? = null
        }
    }
}
