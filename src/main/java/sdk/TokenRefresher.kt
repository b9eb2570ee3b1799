package sdk

import java.util.concurrent.atomic.AtomicBoolean

/** Refreshes the access token; [isRefreshing] is set while a refresh is under way. */
class TokenRefresher {
    @JvmField
    val isRefreshing = AtomicBoolean(false)
}
