package refresh

// Owner of a token refresher (the failure listener reschedules through it).
class RefreshScheduler(@JvmField val refresher: Any)
