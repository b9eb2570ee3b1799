package helpers

/** A step of the default player config's processor chain, selected by [index]. */
class IndexedAction(@JvmField val index: Int)
