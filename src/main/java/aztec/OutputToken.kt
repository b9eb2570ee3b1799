package aztec

import com.google.zxing.common.BitArray

/**
 * One piece of an Aztec bit stream. Tokens link backwards through [previous], so the newest token
 * of a state leads to the whole stream.
 */
abstract class OutputToken(@JvmField val previous: OutputToken?) {

    abstract fun appendTo(bitArray: BitArray, text: ByteArray)

    fun add(value: Int, bitCount: Int): OutputToken = SimpleToken(this, value, bitCount)

    fun addBinaryShift(start: Int, byteCount: Int): OutputToken = BinaryShiftToken(this, start, byteCount)

    companion object {
        @JvmField
        val EMPTY: OutputToken = SimpleToken(null, 0, 0)
    }
}

/** A code of [bitCount] bits. */
class SimpleToken(previous: OutputToken?, private val value: Int, private val bitCount: Int) : OutputToken(previous) {
    override fun appendTo(bitArray: BitArray, text: ByteArray) {
        bitArray.appendBits(value, bitCount)
    }
}

/** A run of [byteCount] raw bytes of the text from [start], written in binary shift mode. */
class BinaryShiftToken(previous: OutputToken?, private val start: Int, private val byteCount: Int) : OutputToken(previous) {
    override fun appendTo(bitArray: BitArray, text: ByteArray) {
        for (i in 0 until byteCount) {
            // Runs up to 62 bytes are written as two 5-bit counted runs; longer ones take an
            // 11-bit count after a zero 5-bit count.
            if (i == 0 || (i == 31 && byteCount <= 62)) {
                bitArray.appendBits(31, 5)
                if (byteCount > 62) {
                    bitArray.appendBits(byteCount - 31, 16)
                } else if (i == 0) {
                    bitArray.appendBits(Math.min(byteCount, 31), 5)
                } else {
                    bitArray.appendBits(byteCount - 31, 5)
                }
            }
            bitArray.appendBits(text[start + i].toInt(), 8)
        }
    }
}
