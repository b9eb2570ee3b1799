package app.accessibility

import android.os.Bundle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Answers for the virtual views of an accessibility node provider. */
interface FallbackHolder {
    fun getSuggestedView(position: Int): AccessibilityNodeInfoCompat?
    fun getFallbackView(position: Int): AccessibilityNodeInfoCompat?
    fun performAccessibilityAction(virtualView: Int, action: Int, arguments: Bundle?): Boolean
}
