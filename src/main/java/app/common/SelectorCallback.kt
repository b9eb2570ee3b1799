package app.common

/** Built with a kind by PodcastDetailsFragment's initializer; nothing reads it back. */
class SelectorCallback(val kind: Int)
