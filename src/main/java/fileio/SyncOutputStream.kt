package fileio

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

// Output stream of an atomic file write: the data is synced to disk before the file is closed.
class SyncOutputStream(file: File) : OutputStream() {
    private val out = FileOutputStream(file)
    private var closed = false

    override fun write(b: Int) = out.write(b)

    override fun write(b: ByteArray) = out.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    override fun flush() = out.flush()

    override fun close() {
        if (closed) return
        closed = true
        flush()
        try {
            out.fd.sync()
        } catch (e: IOException) {
            androidx.media3.common.util.Log.w("AtomicFile", "Failed to sync file descriptor:", e)
        }
        out.close()
    }
}
