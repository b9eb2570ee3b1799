package logging

/** Takes a block of player script or event text. */
interface EventSink {
    fun emit(block: String?, flag: Boolean)
}
