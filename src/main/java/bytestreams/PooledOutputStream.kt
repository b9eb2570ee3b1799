package bytestreams

import requests.BufferPool
import java.io.ByteArrayOutputStream

/** A byte stream starting at [size] bytes; its buffer goes back to [pool] when closed. */
class PooledOutputStream(private val pool: BufferPool, size: Int) : ByteArrayOutputStream(maxOf(size, 256)) {
    override fun close() {
        pool.put(buf)
        super.close()
    }
}
