package app.core

/**
 * Pairs a [label] with the [progress] reported for it.
 */
class ProgressItem constructor(
    val label: String?,
    progress: S1.i) {

    /**
     * Read-only property initialised directly from the constructor argument of the same name.
     */
    val progress = progress
}
