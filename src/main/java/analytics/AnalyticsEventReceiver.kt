package analytics

import android.os.Bundle

// Receives app exception events for analytics.
interface AnalyticsEventReceiver {
    fun onAnalyticsEvent(bundle: Bundle?)
}
