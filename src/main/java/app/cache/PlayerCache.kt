package app.cache

/**
 * The shorts screens' players, kept per page by ExoPlayerShortsAdapter (key: the holder's page);
 * VideoExoShortActivity clears it when it opens.
 */
object PlayerCache {
    @JvmField
    val players = HashMap<Any?, Any?>()
}
