package r6

// A polynomial over the field a: b holds the coefficients, highest degree first.
class b_2(@JvmField val a: a_2, @JvmField val b: IntArray) {
    /** The degree. */
    fun b(): Int = b.size - 1

    /** The sum (the same as the difference) of this polynomial and [other]. */
    fun a(other: b_2): b_2 {
        if (b[0] == 0) {
            return other
        }
        if (other.b[0] == 0) {
            return this
        }
        var smaller = b
        var larger = other.b
        if (smaller.size > larger.size) {
            val temp = smaller
            smaller = larger
            larger = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        return b_2(a, stripLeadingZeros(sum))
    }

    private fun stripLeadingZeros(coefficients: IntArray): IntArray {
        if (coefficients.size > 1 && coefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < coefficients.size && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            return if (firstNonZero == coefficients.size) intArrayOf(0)
            else coefficients.copyOfRange(firstNonZero, coefficients.size)
        }
        return coefficients
    }
}
