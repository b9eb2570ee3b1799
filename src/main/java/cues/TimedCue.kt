package cues

import java.util.Date

/** A cue at a wall-clock [date] (or at [seconds] when it has none) carrying [data]. */
class TimedCue(
    seconds: Double,
    @JvmField val date: Date?,
    @JvmField val data: Any?,
    @JvmField val fraction: Double
) : CuePoint2(seconds) {
    override fun type(): Int = 2
}
