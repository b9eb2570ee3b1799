/*
 * Iterates a channel by claiming receive positions: b takes the next position from the channel's
 * counter, finds its segment and tries to take that cell, suspending as a registered waiter when
 * the cell is empty, and c returns what b stored. Field a carries the result from b to c, with
 * f_2.p meaning nothing pending and f_2.l meaning closed; field b holds the suspended continuation
 * so that a can forward cancellation to it.
 */
package Mb

import Kb.F
import Kb.L0_2

/**
 * Iterator over a channel: [b] waits for the next element, [c] hands it out.
 */
class a_2(@JvmField val c: d_2) : L0_2 {
    @JvmField
    var b: Kb.m_2? = null

    /** The element taken by the last [b] call, or a marker state. */
    @JvmField
    var a: Any? = f_2.p

    /**
     * Passes the segment and cell to the waiting continuation, if any, so cancelling the wait can
     * reach that cell.
     */
    override fun a(u_: Pb.u_2, i: Int) {
        b?.a(u_, i)
    }

    /**
     * Returns true once an element has been taken, false when the channel is closed
     * without a cause; throws the close cause otherwise.
     */
    fun b(c_: tb.c_2): Any? {
        val c = this.c
        var l_ = d_2.h.get(c) as ChannelSegment
        while (!c.u()) {
            // Each call claims a distinct position; with f_2.b = 4, position 9 means segment 2,
            // cell 1.
            val andIncrement = d_2.d.getAndIncrement(c)
            val l1 = f_2.b.toLong()
            val l2 = andIncrement / l1
            val i = (andIncrement % l1).toInt()
            val l_1 = if (l_.c != l2) {
                // When no segment comes back, another position is claimed.
                c.n(l2, l_) ?: continue
            } else {
                l_
            }
            val o = c.F(l_1, i, andIncrement, null)
            val m1 = f_2.m
            // F gets no waiter here, so the result reserved for an installed waiter is treated as
            // impossible.
            if (o === m1) {
                throw IllegalStateException("unreachable")
            }
            val o1 = f_2.o
            if (o === o1) {
                // This cell gave no element; l_1.a() is called only when the position is below
                // c.r(), then the next position is tried.
                if (andIncrement < c.r()) {
                    l_1.a()
                }
                l_ = l_1
                continue
            }
            if (o === f_2.n) {
                // No element yet: register this iterator as a waiter and suspend.
                val c1 = this.c
                // m_ wraps the caller's continuation; what b returns is whatever m_ is resumed
                // with.
                val m_ = F.o(r7.a_2.l(c_))
                try {
                    run register@{
                        this.b = m_
                        // Retries the same cell, now passing this iterator as the waiter.
                        val o2 = c1.F(l_1, i, andIncrement, this)
                        if (o2 === m1) {
                            // Installed as waiter: later cancellation is routed to this cell, then
                            // the call suspends through m_.r().
                            a(l_1, i)
                            return@register
                        }
                        var p_: Pb.p_2? = null
                        val e2 = m_.e
                        val b1 = c1.b
                        if (o2 === o1) {
                            if (andIncrement < c1.r()) {
                                l_1.a()
                            }
                            var l_3 = d_2.h.get(c1) as ChannelSegment
                            var l_4: ChannelSegment = l_3
                            var o3: Any? = null
                            // Keeps claiming positions while passing itself as waiter, until a
                            // cell yields an element, installs the waiter, or the channel closes.
                            while (true) {
                                // Closed while waiting: the waiter is cleared, a is marked closed
                                // and m_ resumes with false, or with the close cause as a failure.
                                if (c1.u()) {
                                    val b3 = this.b!!
                                    this.b = null
                                    a = f_2.l
                                    val e3 = c.o()
                                    if (e3 == null) {
                                        b3.resumeWith(false)
                                        return@register
                                    }
                                    b3.resumeWith(com.bumptech.glide.e_2.g(e3))
                                    return@register
                                }
                                val andIncrement1 = d_2.d.getAndIncrement(c1)
                                val l3 = f_2.b.toLong()
                                val l4 = andIncrement1 / l3
                                val i1 = (andIncrement1 % l3).toInt()
                                if (l_3.c != l4) {
                                    l_4 = c1.n(l4, l_3) ?: continue
                                } else {
                                    l_4 = l_3
                                }
                                o3 = c1.F(l_4, i1, andIncrement1, this)
                                if (o3 === f_2.m) {
                                    a(l_4, i1)
                                    return@register
                                }
                                if (o3 !== f_2.o) {
                                    break
                                }
                                if (andIncrement1 < c1.r()) {
                                    l_4.a()
                                }
                                l_3 = l_4
                            }
                            if (o3 === f_2.n) {
                                throw IllegalStateException("unexpected")
                            }
                            // Element taken while m_ is still pending: it is stored in a and m_
                            // resumes with true below.
                            l_4.a()
                            a = o3
                            this.b = null
                            if (b1 != null) {
                                // p_ bundles the channel's handler b1 with the element and m_'s
                                // context and is passed along with the resume.
                                p_ = Pb.p_2(b1, 0, o3, e2)
                            }
                        } else {
                            l_1.a()
                            a = o2
                            this.b = null
                            if (b1 != null) {
                                p_ = Pb.p_2(b1, 0, o2, e2)
                            }
                        }
                        m_.b(p_, true)
                    }
                } catch (e: Throwable) {
                    // m_.A() runs on any throw during registration before the exception is passed
                    // on.
                    m_.A()
                    throw e
                }
                return m_.r()
            }
            l_1.a()
            a = o
            return true
        }
        // Closed: a is set so that a later c call throws c.p(); a close cause is thrown here
        // instead of returning false.
        a = f_2.l
        val e1 = c.o()
        if (e1 != null) {
            throw e1
        }
        return false
    }

    /**
     * Returns the element taken by [b]; throws when [b] was not called first
     * or the channel has been closed.
     */
    fun c(): Any? {
        val a1 = a
        val p = f_2.p
        if (a1 === p) {
            throw IllegalStateException("`hasNext()` has not been invoked")
        }
        // Reset so each element is returned once; calling c again without b throws.
        a = p
        if (a1 === f_2.l) {
            throw c.p()
        }
        return a1
    }
}
