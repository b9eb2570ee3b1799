package crypto

/**
 * Byte/word packing for the XXTEA cipher that protects the player license: bytes are packed
 * little-endian into 32-bit words and back, and keys are fixed to 16 bytes.
 */
object ByteCodec {
    /** Packs bytes little-endian into words; a partial last word is zero-filled. */
    @JvmStatic
    fun toIntArray(data: ByteArray): IntArray {
        val n = if (data.size and 3 == 0) data.size ushr 2 else (data.size ushr 2) + 1
        val result = IntArray(n)
        for (i in data.indices) {
            result[i ushr 2] = result[i ushr 2] or ((0xff and data[i].toInt()) shl ((i and 3) shl 3))
        }
        return result
    }

    /** Unpacks words into bytes, four per word, little-endian. */
    @JvmStatic
    fun toByteArray(data: IntArray): ByteArray {
        val n = data.size shl 2
        val result = ByteArray(n)
        for (i in 0 until n) {
            result[i] = (data[i ushr 2] ushr ((i and 3) shl 3)).toByte()
        }
        return result
    }

    /**
     * The licence decryption. Its key is not in the sources and none is made (lead ruling): it
     * refuses, so the licence counts as invalid.
     */
    @JvmStatic
    fun decrypt(data: ByteArray): ByteArray? {
        throw IllegalStateException("no licence key")
    }

    /** A 16-byte key: longer keys are cut, shorter ones zero-padded. */
    @JvmStatic
    fun fixKey(key: ByteArray): ByteArray {
        if (key.size == 16) return key
        val fixed = ByteArray(16)
        System.arraycopy(key, 0, fixed, 0, minOf(key.size, 16))
        return fixed
    }
}
