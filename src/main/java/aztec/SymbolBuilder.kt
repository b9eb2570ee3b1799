package aztec

import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder

/** The Aztec symbol steps after the high-level encoding: bit stuffing, check words, bull's eye. */
object SymbolBuilder {

    /** Word size in bits for each layer count (index 0 is the mode message). */
    @JvmField
    val wordSizes = intArrayOf(
        4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
        12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    )

    /** Splits [bits] into words of [wordSize], stuffing a bit into words of all zeros or all ones. */
    @JvmStatic
    fun stuffing(bits: BitArray, wordSize: Int): BitArray {
        val out = BitArray()
        val n = bits.size
        val mask = (1 shl wordSize) - 2
        var i = 0
        while (i < n) {
            var word = 0
            for (j in 0 until wordSize) {
                if (i + j >= n || bits.get(i + j)) {
                    word = word or (1 shl (wordSize - 1 - j))
                }
            }
            if (word and mask == mask) {
                out.appendBits(word and mask, wordSize)
                i--
            } else if (word and mask == 0) {
                out.appendBits(word or 1, wordSize)
                i--
            } else {
                out.appendBits(word, wordSize)
            }
            i += wordSize
        }
        return out
    }

    /** Pads [bitArray] to [totalBits] with Reed-Solomon check words of [wordSize] bits. */
    @JvmStatic
    fun addCheckWords(bitArray: BitArray, totalBits: Int, wordSize: Int): BitArray {
        val messageSizeInWords = bitArray.size / wordSize
        val rs = ReedSolomonEncoder(field(wordSize))
        val totalWords = totalBits / wordSize
        val messageWords = IntArray(totalWords)
        for (i in 0 until messageSizeInWords) {
            var value = 0
            for (j in 0 until wordSize) {
                if (bitArray.get(i * wordSize + j)) value = value or (1 shl (wordSize - j - 1))
            }
            messageWords[i] = value
        }
        rs.encode(messageWords, totalWords - messageSizeInWords)
        val startPad = totalBits % wordSize
        val messageBits = BitArray()
        messageBits.appendBits(0, startPad)
        for (messageWord in messageWords) {
            messageBits.appendBits(messageWord, wordSize)
        }
        return messageBits
    }

    /** Draws the finder rings of [size] around [center] and the orientation marks. */
    @JvmStatic
    fun drawBullsEye(matrix: BitMatrix, center: Int, size: Int) {
        var i = 0
        while (i < size) {
            for (j in center - i..center + i) {
                matrix.set(j, center - i)
                matrix.set(j, center + i)
                matrix.set(center - i, j)
                matrix.set(center + i, j)
            }
            i += 2
        }
        matrix.set(center - size, center - size)
        matrix.set(center - size + 1, center - size)
        matrix.set(center - size, center - size + 1)
        matrix.set(center + size, center - size)
        matrix.set(center + size, center - size + 1)
        matrix.set(center + size, center + size - 1)
    }

    private fun field(wordSize: Int): GenericGF = when (wordSize) {
        4 -> GenericGF.AZTEC_PARAM
        6 -> GenericGF.AZTEC_DATA_6
        8 -> GenericGF.AZTEC_DATA_8
        10 -> GenericGF.AZTEC_DATA_10
        12 -> GenericGF.AZTEC_DATA_12
        else -> throw IllegalArgumentException("Unsupported word size $wordSize")
    }
}
