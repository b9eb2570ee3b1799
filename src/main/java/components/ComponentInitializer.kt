package components

/** Gives DispatchRunnable's player-state query its player ([player]). */
class ComponentInitializer(@JvmField val player: Any?)
