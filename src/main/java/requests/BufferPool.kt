package requests

/** Reuses byte buffers: get hands out one of at least the asked size, put takes it back. */
class BufferPool(private val sizeLimit: Int) {
    private val buffers = ArrayList<ByteArray>()
    private var currentSize = 0

    @Synchronized
    fun get(len: Int): ByteArray {
        val index = buffers.indexOfFirst { it.size >= len }
        if (index >= 0) {
            val buf = buffers.removeAt(index)
            currentSize -= buf.size
            return buf
        }
        return ByteArray(len)
    }

    @Synchronized
    fun put(buf: ByteArray?) {
        if (buf == null || buf.size > sizeLimit) return
        buffers.add(buf)
        currentSize += buf.size
        while (currentSize > sizeLimit) {
            currentSize -= buffers.removeAt(0).size
        }
    }
}
