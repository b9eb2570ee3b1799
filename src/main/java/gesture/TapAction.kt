package gesture

/** The camera gestures (PendingTask: the tap that started a focus). */
enum class TapAction { TAP }
