/*
 * A Cache implementation that adds no state or behaviour.
 */
package cache

class DefaultCache : Cache
