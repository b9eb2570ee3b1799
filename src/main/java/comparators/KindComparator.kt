package comparators

import aztec.EncoderState

/** Orders Aztec encoder states by their bit count, fewest first (kind 7, ApiUtils). */
class KindComparator(@JvmField val kind: Int) : Comparator<EncoderState> {
    override fun compare(a: EncoderState, b: EncoderState): Int = a.bitCount - b.bitCount
}
