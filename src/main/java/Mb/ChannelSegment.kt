/*
 * Stores a fixed-size block of channel cells in one atomic array, with each cell's element at slot
 * 2*i and its state at slot 2*i+1, and resolves the cancellation of a waiter parked in a cell. The
 * cancel handler g reads the state through k, swaps it with the compare-and-set loop in j, clears
 * the element with m and reports the cell to the channel through l; n writes a state directly.
 */
package Mb

import Kb.F
import Kb.L0_2
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * A segment of a channel's cells; each cell keeps its element and its state
 * in two adjacent slots of [f].
 */
class ChannelSegment(
    id: Long,
    prev: ChannelSegment?,
    channel: d_2?,
    pointers: Int
) : Pb.u_2(id, prev, pointers) {
    @JvmField
    val e: d_2? = channel

    @JvmField
    val f = AtomicReferenceArray<Any?>(f_2.b * 2)

    /**
     * Cell count per segment; the array holds twice this many slots.
     */
    override fun f(): Int = f_2.b

    override fun g(i: Int, k_: rb.k_2) {
        val b = f_2.b
        // Indices in the upper half stand for a cancelled sender, whose element
        // is handed to the channel's undelivered-element handler.
        val z = i >= b
        // Example: if f_2.b were 4, index 6 is a cancelled sender in cell 2.
        val adjustedIndex = if (z) i - b else i
        // The element slot is read once before the loop, so the element can still go to the
        // handler after m clears it.
        val cellState = f.get(adjustedIndex * 2)
        while (true) {
            val state = k(adjustedIndex)
            val e1 = e
            when {
                state is L0_2 || state is u_2 -> {
                    if (j(adjustedIndex, state, if (z) f_2.j else f_2.k)) {
                        m(adjustedIndex, null)
                        l(adjustedIndex, !z)
                        if (z) {
                            val b1 = e1!!.b
                            if (b1 != null) {
                                val b_ = Pb.a_2.a(b1, cellState, null)
                                if (b_ != null) {
                                    F.p(b_, k_)
                                }
                            }
                        }
                        return
                    }
                }

                state === f_2.j || state === f_2.k -> {
                    m(adjustedIndex, null)
                    if (z) {
                        val b1 = e1!!.b
                        if (b1 != null) {
                            val b_ = Pb.a_2.a(b1, cellState, null)
                            if (b_ != null) {
                                F.p(b_, k_)
                            }
                        }
                    }
                    return
                }

                // Transitional states: spin and read the state again until another thread settles
                // it.
                state === f_2.g || state === f_2.f -> continue

                state === f_2.i || state === f_2.d -> return

                state === f_2.l -> return

                else -> throw IllegalStateException("unexpected state: $state")
            }
        }
    }

    /**
     * Returns false only once the state no longer matches o; a failed CAS while the expected value
     * is still present is retried.
     */
    fun j(i: Int, o: Any?, o1: Any?): Boolean {
        val f = this.f
        val i1 = i * 2 + 1
        while (!f.compareAndSet(i1, o, o1)) {
            if (f.get(i1) !== o) {
                return false
            }
        }
        return true
    }

    fun k(i: Int): Any? = f.get(i * 2 + 1)

    fun l(i: Int, z: Boolean) {
        if (z) {
            val e1 = e!!
            // c * f_2.b + i is the cell's global position, matching how a_2 splits its counter:
            // with f_2.b = 4, cell 1 of segment 3 gives 13.
            e1.H(c * f_2.b + i)
        }
        h()
    }

    fun m(i: Int, o: Any?) {
        f.lazySet(i * 2, o)
    }

    fun n(i: Int, e_: B6.e_2) {
        f.set(i * 2 + 1, e_)
    }
}
