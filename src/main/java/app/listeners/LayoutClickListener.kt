package app.listeners

/**
 * Told when a page of articles has been appended to a home list.
 */
interface LayoutClickListener {
    fun onLastItemAdded()
}
