package fullscreen

/** Handles the player's fullscreen changes (observed through a LiveData, TaskRunner kind 2). */
interface FullscreenHelper
