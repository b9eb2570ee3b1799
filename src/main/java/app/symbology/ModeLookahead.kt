/*
 * Estimates which Data Matrix encodation mode will cost the fewest codewords for the message from
 * a given position on. lookAheadTest keeps a fractional codeword count per mode and adds each
 * character's cost in every mode. From the fourth character on, and at the message end, it rounds
 * the counts up through findMinimums and applies decision rules, which read the rounded counts and
 * the flags of the modes tied at the lowest count. Nothing is kept between calls.
 */
package app.symbology

import java.util.Arrays

/**
 * Data Matrix look-ahead: which encodation mode suits the message from a position on.
 * Modes: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256.
 */
object ModeLookahead {
    private const val ASCII = 0
    private const val C40 = 1
    private const val TEXT = 2
    private const val X12 = 3
    private const val EDIFACT = 4
    private const val BASE256 = 5

    @JvmStatic
    fun lookAheadTest(msg: CharSequence, startpos: Int, currentMode: Int): Int {
        // At or past the end there is nothing to read, so the current mode stays.
        if (startpos >= msg.length) {
            return currentMode
        }
        val charCounts: FloatArray
        // Step J: the current mode costs nothing to stay in, a latch costs one codeword
        if (currentMode == ASCII) {
            charCounts = floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
        } else {
            charCounts = floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f)
            // From a mode other than ASCII, every other mode costs one more. For example, starting
            // in TEXT the counts become 1, 2, 0, 2, 2, 2.25.
            charCounts[currentMode] = 0f
        }
        var charsProcessed = 0
        while (true) {
            // Step K: at the end of the message the cheapest mode wins
            if (startpos + charsProcessed == msg.length) {
                val mins = ByteArray(6)
                val intCharCounts = IntArray(6)
                val min = findMinimums(charCounts, intCharCounts, Int.MAX_VALUE, mins)
                val minCount = mins.sum()
                // ASCII wins any tie at the minimum. Any other mode wins only if it alone is
                // cheapest, and every remaining case falls to C40. For example, "12" from ASCII
                // rounds to 1, 3, 3, 3, 3, 4, so ASCII is returned.
                if (intCharCounts[ASCII] == min) return ASCII
                if (minCount == 1 && mins[BASE256] > 0) return BASE256
                if (minCount == 1 && mins[EDIFACT] > 0) return EDIFACT
                if (minCount == 1 && mins[TEXT] > 0) return TEXT
                if (minCount == 1 && mins[X12] > 0) return X12
                return C40
            }
            val c = msg[startpos + charsProcessed]
            charsProcessed++

            // Step L
            if (c in '0'..'9') {
                // Two digits share one ASCII codeword, so each digit adds half.
                charCounts[ASCII] += 0.5f
            } else if (isExtendedAscii(c)) {
                // A non-digit first rounds up a pending half; an extended character then adds two
                // codewords (0.5 becomes 1 + 2 = 3), and any other character adds one.
                charCounts[ASCII] = Math.ceil(charCounts[ASCII].toDouble()).toFloat() + 2.0f
            } else {
                charCounts[ASCII] = Math.ceil(charCounts[ASCII].toDouble()).toFloat() + 1
            }
            // Step M
            charCounts[C40] += when {
                // Native characters cost 2/3, a shifted character costs twice that and an extended
                // one four times that.
                isNativeC40(c) -> 2.0f / 3.0f
                isExtendedAscii(c) -> 8.0f / 3.0f
                else -> 4.0f / 3.0f
            }
            // Step N
            charCounts[TEXT] += when {
                isNativeText(c) -> 2.0f / 3.0f
                isExtendedAscii(c) -> 8.0f / 3.0f
                else -> 4.0f / 3.0f
            }
            // Step O
            charCounts[X12] += when {
                // Characters outside X12's set cost 10/3 or 13/3, so they quickly push X12 out.
                isNativeX12(c) -> 2.0f / 3.0f
                isExtendedAscii(c) -> 13.0f / 3.0f
                else -> 10.0f / 3.0f
            }
            // Step P
            charCounts[EDIFACT] += when {
                // Space through '^' cost 3/4 each in EDIFACT.
                c in ' '..'^' -> 3.0f / 4.0f
                isExtendedAscii(c) -> 17.0f / 4.0f
                else -> 13.0f / 4.0f
            }
            // Step Q
            charCounts[BASE256]++

            // Step R: after four characters, stop as soon as one mode is clearly best
            if (charsProcessed >= 4) {
                // ASCII needs a strict lead over all five other modes. If no rule below returns,
                // the loop reads the next character.
                val intCharCounts = IntArray(6)
                val mins = ByteArray(6)
                findMinimums(charCounts, intCharCounts, Int.MAX_VALUE, mins)
                val minCount = mins.sum()
                if (intCharCounts[ASCII] < intCharCounts[BASE256] && intCharCounts[ASCII] < intCharCounts[C40] &&
                    intCharCounts[ASCII] < intCharCounts[TEXT] && intCharCounts[ASCII] < intCharCounts[X12] &&
                    intCharCounts[ASCII] < intCharCounts[EDIFACT]
                ) {
                    return ASCII
                }
                // Base 256 wins when it beats ASCII, or when none of C40, Text, X12 and EDIFACT is
                // at the minimum.
                if (intCharCounts[BASE256] < intCharCounts[ASCII] ||
                    mins[C40] + mins[TEXT] + mins[X12] + mins[EDIFACT] == 0
                ) {
                    return BASE256
                }
                if (minCount == 1 && mins[EDIFACT] > 0) return EDIFACT
                if (minCount == 1 && mins[TEXT] > 0) return TEXT
                if (minCount == 1 && mins[X12] > 0) return X12
                // C40 must lead ASCII, Base 256, EDIFACT and Text by more than one codeword; a tie
                // with X12 is settled by the input that follows.
                if (intCharCounts[C40] + 1 < intCharCounts[ASCII] && intCharCounts[C40] + 1 < intCharCounts[BASE256] &&
                    intCharCounts[C40] + 1 < intCharCounts[EDIFACT] && intCharCounts[C40] + 1 < intCharCounts[TEXT]
                ) {
                    if (intCharCounts[C40] < intCharCounts[X12]) return C40
                    if (intCharCounts[C40] == intCharCounts[X12]) {
                        // X12 wins if an X12 terminator or separator (CR, '*', '>') comes before
                        // the first character outside X12's set; otherwise C40 wins.
                        var p = startpos + charsProcessed + 1
                        while (p < msg.length) {
                            val tc = msg[p]
                            if (isX12TermSep(tc)) return X12
                            if (!isNativeX12(tc)) break
                            p++
                        }
                        return C40
                    }
                }
            }
        }
    }

    /**
     * Rounds each count up into intCharCounts and flags in mins every mode tied at the lowest. A
     * lower value clears the earlier flags, so rounded counts 3, 3, 3, 3, 3, 4 flag the first five
     * modes and return 3.
     */
    private fun findMinimums(charCounts: FloatArray, intCharCounts: IntArray, start: Int, mins: ByteArray): Int {
        var min = start
        Arrays.fill(mins, 0.toByte())
        for (i in 0 until 6) {
            intCharCounts[i] = Math.ceil(charCounts[i].toDouble()).toInt()
            val current = intCharCounts[i]
            if (min > current) {
                min = current
                Arrays.fill(mins, 0.toByte())
            }
            if (min == current) {
                mins[i]++
            }
        }
        return min
    }

    private fun ByteArray.sum(): Int = fold(0) { acc, b -> acc + b }

    /**
     * Codes 128 to 255 count as extended ASCII.
     */
    private fun isExtendedAscii(c: Char) = c.code in 128..255
    private fun isNativeC40(c: Char) = c == ' ' || c in '0'..'9' || c in 'A'..'Z'
    private fun isNativeText(c: Char) = c == ' ' || c in '0'..'9' || c in 'a'..'z'
    private fun isX12TermSep(c: Char) = c == '\r' || c == '*' || c == '>'
    private fun isNativeX12(c: Char) = isX12TermSep(c) || c == ' ' || c in '0'..'9' || c in 'A'..'Z'
}
