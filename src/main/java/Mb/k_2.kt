package Mb

/**
 * Wraps the result of a channel operation; a wrapped [i] stands for a closed channel.
 */
class k_2(@JvmField val a: Any?) {

    override fun equals(other: Any?): Boolean = other is k_2 && a == other.a

    override fun hashCode(): Int = a?.hashCode() ?: 0

    override fun toString(): String = if (a is i) a.toString() else "Value($a)"

    companion object {
        @JvmField
        val b = j_2()
    }
}
