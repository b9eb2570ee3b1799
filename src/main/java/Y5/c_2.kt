package Y5

import java.util.ArrayDeque

// A pool of spare write locks (a); the argument is the kind it was made for.
class c_2(@JvmField val kind: Int) {
    @JvmField
    val a = ArrayDeque<H2.b_2>()
}
