package c2

import android.net.NetworkRequest

// The network request that a work constraint asks for.
class d_2(val request: NetworkRequest) {
    companion object {
        @JvmField
        val b: String = "NetworkRequestCompat"
    }
}
