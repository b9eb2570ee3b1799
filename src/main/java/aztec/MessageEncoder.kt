package aztec

/**
 * The text of an Aztec message and the mode tables of the Aztec high-level encoding.
 * Modes: 0 upper, 1 lower, 2 digit, 3 mixed, 4 punctuation.
 */
class MessageEncoder(@JvmField val text: ByteArray) {

    companion object {
        /** charMap[mode][c] is the code of c in mode, or 0 when the mode lacks it. */
        @JvmField
        val charMap: Array<IntArray> = Array(5) { IntArray(256) }

        /** shiftTable[from][to] is the shift code from one mode to another, or -1. */
        @JvmField
        val shiftTable: Array<IntArray> = Array(6) { IntArray(6) { -1 } }

        /** latchTable[from][to]: the latch codes in the low 16 bits, their bit count above. */
        @JvmField
        val latchTable: Array<IntArray> = arrayOf(
            intArrayOf(0, (5 shl 16) + 28, (5 shl 16) + 30, (5 shl 16) + 29, (10 shl 16) + (29 shl 5) + 30),
            intArrayOf((9 shl 16) + (30 shl 4) + 14, 0, (5 shl 16) + 30, (5 shl 16) + 29, (10 shl 16) + (29 shl 5) + 30),
            intArrayOf((4 shl 16) + 14, (9 shl 16) + (14 shl 5) + 28, 0, (9 shl 16) + (14 shl 5) + 29, (14 shl 16) + (14 shl 10) + (29 shl 5) + 30),
            intArrayOf((5 shl 16) + 29, (5 shl 16) + 28, (10 shl 16) + (29 shl 5) + 30, 0, (5 shl 16) + 30),
            intArrayOf((5 shl 16) + 31, (10 shl 16) + (31 shl 5) + 28, (10 shl 16) + (31 shl 5) + 30, (10 shl 16) + (31 shl 5) + 29, 0)
        )

        init {
            charMap[0][' '.code] = 1
            for (c in 'A'..'Z') charMap[0][c.code] = c - 'A' + 2
            charMap[1][' '.code] = 1
            for (c in 'a'..'z') charMap[1][c.code] = c - 'a' + 2
            charMap[2][' '.code] = 1
            for (c in '0'..'9') charMap[2][c.code] = c - '0' + 2
            charMap[2][','.code] = 12
            charMap[2]['.'.code] = 13
            val mixedTable = intArrayOf(
                0, ' '.code, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31,
                '@'.code, '\\'.code, '^'.code, '_'.code, '`'.code, '|'.code, '~'.code, 127
            )
            for (i in mixedTable.indices) charMap[3][mixedTable[i]] = i
            val punctTable = intArrayOf(
                0, '\r'.code, 0, 0, 0, 0, '!'.code, '"'.code, '#'.code, '$'.code, '%'.code, '&'.code, '\''.code,
                '('.code, ')'.code, '*'.code, '+'.code, ','.code, '-'.code, '.'.code, '/'.code, ':'.code, ';'.code,
                '<'.code, '='.code, '>'.code, '?'.code, '['.code, ']'.code, '{'.code, '}'.code
            )
            for (i in punctTable.indices) {
                if (punctTable[i] > 0) charMap[4][punctTable[i]] = i
            }
            shiftTable[0][4] = 0
            shiftTable[1][4] = 0
            shiftTable[1][0] = 28
            shiftTable[3][4] = 0
            shiftTable[2][4] = 0
            shiftTable[2][0] = 15
        }

        /** Drops every state that another state does at least as well as. */
        @JvmStatic
        fun pruneStates(states: Iterable<EncoderState>): List<EncoderState> {
            val result = java.util.LinkedList<EncoderState>()
            for (newState in states) {
                var add = true
                val iterator = result.iterator()
                while (iterator.hasNext()) {
                    val oldState = iterator.next()
                    if (oldState.isBetterThanOrEqualTo(newState)) {
                        add = false
                        break
                    }
                    if (newState.isBetterThanOrEqualTo(oldState)) {
                        iterator.remove()
                    }
                }
                if (add) {
                    result.add(newState)
                }
            }
            return result
        }
    }
}
