/*
 * Adapts a FallbackHolder to the platform AccessibilityNodeProvider. Node creation asks
 * getSuggestedView, focus lookup asks getFallbackView, and actions pass straight through. Compat
 * node infos are unwrapped to the platform type, and a null answer stays null.
 */
package app.accessibility

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider

/** The platform node provider that asks a [FallbackHolder] for each virtual view. */
open class NodeProviderLegacy(@JvmField val holder: FallbackHolder) : AccessibilityNodeProvider() {

    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        holder.getSuggestedView(virtualViewId)?.unwrap()

    /**
     * The focus type is passed to the holder as its position argument.
     */
    override fun findFocus(focus: Int): AccessibilityNodeInfo? = holder.getFallbackView(focus)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        holder.performAccessibilityAction(virtualViewId, action, arguments)
}
