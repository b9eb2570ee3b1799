package app.settings

/** Answers the player's settings menu visibility (PlaybackEventHandler). */
interface SettingsListener
