package gesture

/** What a camera gesture does (PendingTask checks FOCUS_WITH_MARKER). */
enum class GestureAction { FOCUS_WITH_MARKER }
