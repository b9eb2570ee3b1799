package M0

object b_2 {
    /** The big-endian int of the four bytes of [data] from [position] on. */
    @JvmStatic
    fun a(position: Int, data: ByteArray): Int =
        (data[position].toInt() and 0xFF shl 24) or (data[position + 1].toInt() and 0xFF shl 16) or
            (data[position + 2].toInt() and 0xFF shl 8) or (data[position + 3].toInt() and 0xFF)
}
