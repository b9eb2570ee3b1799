/*
 * Forwards two activity lifecycle events to CleverTap's static hooks. A resume passes the
 * activity, a pause passes nothing, and every other callback does nothing.
 */
package c3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI

// Tells CleverTap when an activity comes to the front and when it leaves.
class b_2 : Application.ActivityLifecycleCallbacks {
    /**
     * Creation, start, stop, state saving and destruction are not reported to CleverTap.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        CleverTapAPI.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        CleverTapAPI.onActivityPaused()
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
