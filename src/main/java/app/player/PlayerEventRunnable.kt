/*
 * Runs one player event, chosen by kind, against owner.host. Kind 0 calls host.c with host.b, kind
 * 3 calls c on each listener with the player instance, and the other kinds iterate the listeners
 * without calling them.
 */
package app.player

class PlayerEventRunnable(
    val owner: PlayerOwner,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> owner.host.c.invoke(owner.host.b)
            // the listeners' handlers for this event are empty; only the player instance is read
            1 -> owner.host.listeners.forEach {
                owner.host.instance
            }
            2 -> owner.host.listeners.forEach {
                owner.host.instance
            }
            3 -> owner.host.listeners.forEach {
                it.c(owner.host.instance)
            }
            else -> owner.host.listeners.forEach {
                owner.host.instance
            }
        }
    }

    constructor(owner: PlayerOwner, value: Float, kind: Int) : this(owner, kind)

}
