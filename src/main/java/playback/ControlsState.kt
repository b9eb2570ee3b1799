package playback

/** Player UI states in which the centre controls are hidden. */
enum class ControlsState {
    ERROR,
    DISCONNECTED
}
