package watchers

// A listener registered with a WatcherRegistry; equal when they pair the same listener and registry.
data class WatcherEntry(val listener: Any, val registry: Any)
