package app.accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo

/** [NodeProviderLegacy] on API 26+, where extra data may be requested for a node; none is added. */
class NodeProviderApi26(holder: FallbackHolder) : NodeProviderLegacy(holder) {
    override fun addExtraDataToAccessibilityNodeInfo(
        virtualViewId: Int, info: AccessibilityNodeInfo, extraDataKey: String, arguments: Bundle?
    ) {
    }
}
