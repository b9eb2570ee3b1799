package math

object IntMath {
    /** a * b / c + d, in integer arithmetic. */
    @JvmStatic
    fun mulDivAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d
}
