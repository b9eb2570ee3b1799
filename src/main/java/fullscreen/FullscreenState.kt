package fullscreen

/** The player's fullscreen state (observed through a LiveData, TaskRunner kind 3). */
interface FullscreenState
