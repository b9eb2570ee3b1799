package subtitles

/** A subtitle or chapter cue; [begin] and [end] are times, or percentages of the duration ("25%"). */
class SubtitleCue(
    @JvmField val begin: String,
    @JvmField val end: String?,
    @JvmField val text: String?,
    @JvmField val cueType: String?
)
