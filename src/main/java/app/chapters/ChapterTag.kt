package app.chapters

/** The tag of a chapter row in the player's chapters menu: where the chapter starts, in seconds. */
class ChapterTag(val startTime: Double)
