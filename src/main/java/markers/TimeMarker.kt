package markers

/** A marker on the seek bar at [seconds]. */
class TimeMarker(@JvmField val seconds: Double)
