package app.params

/** Holds the binder ([isEnabled]) that a trace event is bound to (DispatchRunnable kind 6). */
class ParamsHolder(@JvmField val isEnabled: Any?)
