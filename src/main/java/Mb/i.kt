/*
 * Holds a close cause; two instances are equal when their causes are equal.
 */
package Mb

class i(@JvmField val a: Throwable?) : j_2() {
    override fun equals(other: Any?): Boolean = other is i && a == other.a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "Closed($a)"
}
