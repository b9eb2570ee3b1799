package app.util

import com.clevertap.android.sdk.CleverTapInstanceConfig

object TimeUtils {
    /** Log tag of the product config messages of a CleverTap account. */
    @JvmStatic
    fun logTag(config: CleverTapInstanceConfig): String = config.accountId + "[Product Config]"
}
