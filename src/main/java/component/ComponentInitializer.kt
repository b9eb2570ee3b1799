package component

/** Points a scheduled cue back at the [queue] that scheduled it; [kind] tells what it is for. */
class ComponentInitializer(@JvmField val queue: Any?, @JvmField val kind: Int)
