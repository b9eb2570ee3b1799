/*
 * Provides a two-argument function reference that builds the next channel segment from a segment
 * number and the previous segment, reusing the previous segment's channel and starting with zero
 * pointers; companion a holds the shared instance.
 */
package Mb

/**
 * Function reference that creates the segment following a given one.
 */
class e_2(i1: Int, c: Class<*>, s: String, s1: String, i2: Int) :
    kotlin.jvm.internal.i(i1, c, s, s1, i2), Ab.p_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val longValue = (o as Number).toLong()
        val prev = o1 as ChannelSegment
        return ChannelSegment(longValue, prev, prev.e!!, 0)
    }

    companion object {
        @JvmField
        val a = e_2(
            2,
            f_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1,
        )
    }
}
