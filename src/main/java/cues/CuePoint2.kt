package cues

/** A cue on the playback timeline; [type] 2 is a [TimedCue], 3 a [ProgressCue]. */
abstract class CuePoint2(@JvmField val seconds: Double) {
    abstract fun type(): Int
}
