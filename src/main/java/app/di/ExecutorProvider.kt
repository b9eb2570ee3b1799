/*
 * Produces one of four objects from the container passed to l. Each kind builds an o_2 key from a
 * qualifier class and Executor::class.java, passes it to me.f, casts the result to Executor and
 * returns F.l of it. The companion holds one shared instance for each kind.
 */
package app.di

import Kb.F
import b3.A0_2
import java.util.concurrent.Executor
import l5.b_2
import l5.d_2
import p5.c_2
import p5.o_2

// kind selects which qualified executor is wrapped as a dispatcher
class ExecutorProvider(val kind: Int) : c_2 {
    override fun l(me: A0_2): Any {
        return when (kind) {
            0 -> {
                val executor = me.f(
                    o_2(l5.a_2::class.java, Executor::class.java)
                ) as Executor
                F.l(executor)
            }
            1 -> {
                // Fully qualified because the simple name c_2 refers to the imported p5.c_2 that
                // this class implements.
                val executor = me.f(
                    o_2(l5.c_2::class.java, Executor::class.java)
                ) as Executor
                F.l(executor)
            }
            2 -> {
                val executor = me.f(
                    o_2(b_2::class.java, Executor::class.java)
                ) as Executor
                F.l(executor)
            }
            else -> {
                // Kind 3 and any other value use the d_2 qualifier.
                val executor = me.f(
                    o_2(d_2::class.java, Executor::class.java)
                ) as Executor
                F.l(executor)
            }
        }
    }

    companion object {
        @JvmField
        val IO = ExecutorProvider(0)
        @JvmField
        val DEFAULT = ExecutorProvider(1)
        @JvmField
        val MAIN = ExecutorProvider(2)
        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(3)
    }
}
