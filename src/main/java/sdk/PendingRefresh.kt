package sdk

import com.facebook.AccessToken
import java.util.concurrent.atomic.AtomicBoolean

/** A token refresh waiting for its batch to finish: the token, the answers, and who refreshes. */
class PendingRefresh(
    @JvmField val token: AccessToken,
    @JvmField val manager: TokenRefresher
) {
    @JvmField
    val result = RefreshResult()

    @JvmField
    val permissionsCallSucceeded = AtomicBoolean(false)

    @JvmField
    val newPermissions: MutableSet<String> = HashSet()

    @JvmField
    val newDeclined: MutableSet<String> = HashSet()

    @JvmField
    val newExpired: MutableSet<String> = HashSet()
}
