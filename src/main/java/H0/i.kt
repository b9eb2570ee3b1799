package H0

import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorInput

// Finds where a timestamp lies in a stream (as media3's BinarySearchSeeker.TimestampSeeker, which
// is protected there).
interface i {
    fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): BinarySearchSeeker.TimestampSearchResult

    fun onSeekFinished()
}
