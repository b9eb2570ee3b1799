package playback

/** Marker type AdConfigMapper implements; no member is called through it. */
interface PlaybackHook
