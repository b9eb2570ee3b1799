/*
 * Keeps reusable objects in a fixed-capacity LIFO stack. pop returns the most recently stored
 * item, or null when the pool is empty, and clears the freed slot.
 */
package pool

import pooled.PooledItem

open class ObjectPool {

    var size : Int = 0
    val items : Array<Any?>

    constructor(maxSize : Int) {
        if(maxSize <= 0) throw  IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls(maxSize)
    }

    constructor () {
        // some default max size
        items = arrayOfNulls(256)
    }

    open fun pop(): Any? {
        if (size > 0) {
            size--;
            val o = items[size];
            items[size] = null;
            return o;
        }
        return null;
    }

    /**
     * Adds the item with no duplicate check and silently drops it when the pool is full.
     */
    open fun push(instance: PooledItem) {


            if (size < items.size) {
                items[size++] = instance;
            }
    }

    /**
     * Rejects an instance already pooled by identity by throwing. Returns false when full: with
     * capacity 1 and one item stored, the new instance is not kept.
     */
    open fun release(instance: Any): Boolean {
        val isSaved = (0 until size).any { items[it] === instance }
        if (isSaved) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size++] = instance;
            return true;
        }
        return false;
    }
}
