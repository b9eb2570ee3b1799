package subtitles

import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.TrackOutput

/**
 * Keeps the cue samples parsed from a subtitle file and writes them to the track output;
 * samples before [seekTimeUs] are kept but not written.
 */
class SubtitleParser(private val trackOutput: TrackOutput) {
    @JvmField
    val samples: MutableList<SubtitleSample> = ArrayList()

    @JvmField
    var seekTimeUs: Long = C.TIME_UNSET

    private val scratch = ParsableByteArray()

    fun writeSample(sample: SubtitleSample) {
        val size = sample.data.size
        scratch.reset(sample.data)
        trackOutput.sampleData(scratch, size)
        trackOutput.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null)
    }
}
