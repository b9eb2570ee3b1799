package suggested

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Watches an activity's clickable views for suggested events (TaskRunnable2 kind 5 attaches the
 * click listeners); the activity is held weakly.
 */
class ViewObserver(@JvmField val activityReference: WeakReference<Activity>)
