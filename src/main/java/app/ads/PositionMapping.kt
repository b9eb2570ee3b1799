package app.ads

/** Ad type -> position code (1 pre-roll, 2 mid-roll, 3 post-roll, else standalone). */
object PositionMapping {
    @JvmField
    val table = intArrayOf(0, 1, 2, 3)
}
