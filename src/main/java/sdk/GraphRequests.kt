package sdk

/** The token refreshes to apply once a batch of Graph requests has finished. */
class GraphRequests {
    @JvmField
    val pendingRefreshes = ArrayList<PendingRefresh>()
}
