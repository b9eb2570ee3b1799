package push

import com.clevertap.android.sdk.pushnotification.CTPushProviderListener
import com.clevertap.android.sdk.pushnotification.PushConstants

// Receives a new push token for a channel.
interface TokenHandler : CTPushProviderListener {
    fun onToken(token: String?, channel: PushConstants.PushType)

    override fun onNewToken(token: String, type: PushConstants.PushType) = onToken(token, type)
}
