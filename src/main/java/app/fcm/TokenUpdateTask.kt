package app.fcm

import com.bradano.utils.base.TV9Base
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The FCM token refresh MyFcmMessageListenerService launches on the IO dispatcher: the pushes come
 * through CleverTap (the service hands them to CleverTapAPI.createNotification), so the new token
 * is registered with CleverTap. [continuation] is the launch form's trailing argument and is not used.
 */
class TokenUpdateTask(
    private val token: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = TV9Base.instance ?: return
        CleverTapAPI.getDefaultInstance(context)?.pushFcmRegistrationId(token, true)
    }
}
