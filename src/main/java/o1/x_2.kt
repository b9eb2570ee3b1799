package o1

import androidx.media3.common.util.ParsableByteArray

object x_2 {
    /**
     * Reads the system clock reference of the MPEG-PS pack header at the buffer's position (the
     * pack start code already skipped); C.TIME_UNSET when the marker bits are wrong or too few
     * bytes are left.
     */
    @JvmStatic
    fun c(packetBuffer: ParsableByteArray): Long {
        val originalPosition = packetBuffer.position
        if (packetBuffer.bytesLeft() < 9) {
            return -9223372036854775807L
        }
        val scrBytes = ByteArray(9)
        packetBuffer.readBytes(scrBytes, 0, scrBytes.size)
        packetBuffer.setPosition(originalPosition)
        val b = scrBytes.map { it.toLong() }
        // Marker bits: 01 at the start, 1s after each SCR part and 11 at the end of the mux rate.
        if ((b[0] and 0xC4L) != 0x44L || (b[2] and 0x04L) != 0x04L || (b[4] and 0x04L) != 0x04L ||
            (b[5] and 0x01L) != 0x01L || (b[8] and 0x03L) != 0x03L) {
            return -9223372036854775807L
        }
        return (b[0] and 0x38L shr 3 shl 30) or (b[0] and 0x03L shl 28) or (b[1] and 0xFFL shl 20) or
            (b[2] and 0xF8L shr 3 shl 15) or (b[2] and 0x03L shl 13) or (b[3] and 0xFFL shl 5) or
            (b[4] and 0xF8L shr 3)
    }
}
