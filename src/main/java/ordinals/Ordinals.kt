package ordinals

object Ordinals {
    /** Ordinal of the ad client with [clientId] (ids start at 1). */
    @JvmStatic
    fun ordinal(clientId: Int): Int = clientId - 1
}
