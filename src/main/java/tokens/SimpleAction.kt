package tokens

/** A small action picked by [kind]; kind 13 (the surface sync's completion) does nothing. */
class SimpleAction(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
