package app.header

/** Reads an image header byte by byte. */
interface ByteSource {
    fun readUnsignedShort(): Int
    fun readFully(buf: ByteArray, length: Int): Int
    fun skip(howMany: Long): Long
    fun readByte(): Short
}
