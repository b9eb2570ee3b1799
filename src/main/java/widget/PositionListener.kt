package widget

// Page scroll and selection callbacks.
interface PositionListener {
    fun onStateChanged(state: Int)

    fun onScrollStateChanged(state: Int)

    fun onScrolled(position: Int, offset: Float)

    fun onSelected(index: Int)
}
