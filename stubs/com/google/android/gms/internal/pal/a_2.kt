// Stand-in (PAL is not served): the ad client names of the JW ad config ("client" key); called members only.
package com.google.android.gms.internal.pal

object a_2 {
    private val NAMES = arrayOf("VAST", "IMA", "IMA_DAI")

    /** The client id (1 VAST, 2 IMA, 3 IMA DAI) named [name]; unknown or missing names throw. */
    @JvmStatic
    fun c(name: String?): Int {
        val index = NAMES.indexOf(name?.uppercase())
        require(index >= 0) { "No ad client $name" }
        return index + 1
    }

    /** The name of client id [client]. */
    @JvmStatic
    fun d(client: Int): String = NAMES[client - 1]
}
