package aztec

/**
 * One way of encoding the text read so far: the current mode (0 upper, 1 lower, 2 digit,
 * 3 mixed, 4 punctuation), the tokens written, the open binary shift run and the bit count.
 */
class EncoderState(
    @JvmField val token: OutputToken,
    @JvmField val mode: Int,
    @JvmField val binaryShiftCount: Int,
    @JvmField val bitCount: Int
) {

    /** Latches to [mode] (unless already there) and appends [value] in it. */
    fun latchAndAppend(mode: Int, value: Int): EncoderState {
        var bitCount = this.bitCount
        var token = this.token
        if (mode != this.mode) {
            val latch = MessageEncoder.latchTable[this.mode][mode]
            token = token.add(latch and 0xFFFF, latch shr 16)
            bitCount += latch shr 16
        }
        val latchModeBitCount = if (mode == 2) 4 else 5
        token = token.add(value, latchModeBitCount)
        return EncoderState(token, mode, 0, bitCount + latchModeBitCount)
    }

    /** Shifts to [mode] for one character, appending [value], and stays in the current mode. */
    fun shiftAndAppend(mode: Int, value: Int): EncoderState {
        var token = this.token
        val thisModeBitCount = if (this.mode == 2) 4 else 5
        token = token.add(MessageEncoder.shiftTable[this.mode][mode], thisModeBitCount)
        token = token.add(value, 5)
        return EncoderState(token, this.mode, 0, this.bitCount + thisModeBitCount + 5)
    }

    /** Adds the byte at [index] to the binary shift run, opening one if needed. */
    fun addBinaryShiftChar(index: Int): EncoderState {
        var token = this.token
        var mode = this.mode
        var bitCount = this.bitCount
        // Binary shift is not reachable from punctuation or digit mode: latch to upper first.
        if (this.mode == 4 || this.mode == 2) {
            val latch = MessageEncoder.latchTable[mode][0]
            token = token.add(latch and 0xFFFF, latch shr 16)
            bitCount += latch shr 16
            mode = 0
        }
        val deltaBitCount = when (binaryShiftCount) {
            0, 31 -> 18
            62 -> 9
            else -> 8
        }
        var result = EncoderState(token, mode, binaryShiftCount + 1, bitCount + deltaBitCount)
        if (result.binaryShiftCount == 2047 + 31) {
            // The longest run a binary shift can hold
            result = result.endBinaryShift(index + 1)
        }
        return result
    }

    /** Closes the open binary shift run, which ends before [index]. */
    fun endBinaryShift(index: Int): EncoderState {
        if (binaryShiftCount == 0) {
            return this
        }
        val token = this.token.addBinaryShift(index - binaryShiftCount, binaryShiftCount)
        return EncoderState(token, mode, 0, bitCount)
    }

    /** True when this state can reach [other]'s mode in no more bits than [other] has. */
    fun isBetterThanOrEqualTo(other: EncoderState): Boolean {
        var mySize = bitCount + (MessageEncoder.latchTable[mode][other.mode] shr 16)
        if (other.binaryShiftCount > 0 && (binaryShiftCount == 0 || binaryShiftCount > other.binaryShiftCount)) {
            // Cost of entering binary shift mode
            mySize += 10
        }
        return mySize <= other.bitCount
    }

    companion object {
        @JvmField
        val initial = EncoderState(OutputToken.EMPTY, 0, 0, 0)
    }
}
