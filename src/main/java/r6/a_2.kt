package r6

// A Galois field GF(size) for Reed-Solomon coding: a = exponent table, b = log table, c = the zero
// polynomial, d = size, f = generator base (the first exponent of the generator polynomial).
class a_2(primitive: Int, @JvmField val d: Int, @JvmField val f: Int) {
    @JvmField
    val a = IntArray(d)

    @JvmField
    val b = IntArray(d)

    @JvmField
    val c: b_2

    init {
        var x = 1
        for (i in 0 until d) {
            a[i] = x
            x *= 2
            if (x >= d) {
                x = x xor primitive
                x = x and (d - 1)
            }
        }
        for (i in 0 until d - 1) {
            b[a[i]] = i
        }
        c = b_2(this, intArrayOf(0))
    }

    /** The product of two field elements. */
    fun a(x: Int, y: Int): Int {
        if (x == 0 || y == 0) {
            return 0
        }
        return a[(b[x] + b[y]) % (d - 1)]
    }
}
