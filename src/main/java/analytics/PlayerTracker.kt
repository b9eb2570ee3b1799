package analytics

import androidx.media3.common.text.CueGroup

/** A player listener that is told each group of subtitle cues shown. */
interface PlayerTracker {
    fun onCueGroup(cueGroup: CueGroup)
}
