package app.media.seek

import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap

/** Seeks within a stream of pages: read returns the next position to read, or -1 when done. */
interface StreamSeeker {
    fun read(input: ExtractorInput): Long
    fun createSeekMap(): SeekMap?
    fun startSeek(position: Long)
}
