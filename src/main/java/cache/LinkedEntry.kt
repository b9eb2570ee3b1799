package cache

// An entry of a linked multimap: its key, the values stored under it and its neighbours in the
// circular list (a new entry links to itself).
class LinkedEntry(@JvmField val key: Any?) {
    @JvmField
    var values: MutableList<Any?>? = null

    @JvmField
    var prev: LinkedEntry = this

    @JvmField
    var next: LinkedEntry = this
}
