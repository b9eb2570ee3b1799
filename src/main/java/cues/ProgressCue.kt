package cues

import java.util.Date

/** A cue at the wall-clock [time]. */
class ProgressCue(seconds: Double, @JvmField val time: Date) : CuePoint2(seconds) {
    override fun type(): Int = 3
}
