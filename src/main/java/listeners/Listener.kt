package listeners

/** Marker listener type; no member is called through it. */
interface Listener
