package app.state

/** Holds a state number that a completed task moves on. */
interface StateHolder {
    fun setState(state: Int)
}
