package app.tracing

/** One traced event, named by [name]. */
class TraceEvent(@JvmField val name: String?)
