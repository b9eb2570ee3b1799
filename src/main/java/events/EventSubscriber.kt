package events

/**
 * Told which top tab is now selected.
 */
interface EventSubscriber {
    fun onTabSelected(position: Int)
}
