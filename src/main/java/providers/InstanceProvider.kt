/*
 * Supplies an object through get, typed as a non-null Any.
 */
package providers

interface InstanceProvider {
    fun get(): Any
}
