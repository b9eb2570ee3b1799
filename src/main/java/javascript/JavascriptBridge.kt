package javascript

/** An object a page's scripts reach under [interfaceName]. */
open class JavascriptBridge(@JvmField val interfaceName: String)
