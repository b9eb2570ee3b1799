package support

// Supplies the application context.
class ContextCallback(@JvmField val context: Any?)
