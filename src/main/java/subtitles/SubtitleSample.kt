package subtitles

/** One encoded cue sample and the time it starts at. */
class SubtitleSample(@JvmField val data: ByteArray, @JvmField val timeUs: Long)
