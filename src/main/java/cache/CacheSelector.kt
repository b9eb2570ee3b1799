/*
 * Picks the Cache to use for a given integer mode.
 */
package cache

interface CacheSelector {
    fun selectCache(mode: Int): Cache
}
