package app.events

/** Receives the player's state, seekable range and quality changes (PlaybackEventHandler). */
interface PlaybackListener
