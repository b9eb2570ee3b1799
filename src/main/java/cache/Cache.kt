package cache

/** A cache chosen by a [CacheSelector]. */
interface Cache
