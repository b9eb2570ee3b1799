package app.media.session

/**
 * Holds the objects a task or callback works on: [owner], [primary] and [secondary], set by
 * whoever builds it. [kind] tells which use it is for.
 */
class SessionHolder(@JvmField val kind: Int, @JvmField var flag: Boolean) {
    @JvmField
    var owner: Any? = null

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null
}
