package pool

import pooled.PooledItem

/**
 * Runs pop, push and release one at a time under lock, so size and the slot writes stay consistent.
 */
class SyncObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    val lock = Any()

   override fun pop(): Any? = synchronized(lock) {
        super.pop()
    }

    override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }

    override fun push(instance: PooledItem) = synchronized(lock) {
        super.push(instance)
    }

}
