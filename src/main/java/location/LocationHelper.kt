package location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.details.listeners.AppHelpers

/**
 * Looks up the device's last known location through Android's location manager, the service
 * whose GPS and network providers every caller checks before asking: the newest fix of the
 * enabled providers. Callers check the location permission first.
 */
class LocationHelper {

    /** Reports the fix to [helper]; a missing fix or a failed request reports null. */
    fun fetchLocation(activity: Activity, helper: AppHelpers) {
        val location = try {
            lastLocation(activity)
        } catch (e: Exception) {
            null
        }
        helper.onLocationChanged(location)
    }

    /**
     * The same lookup for the screens AppHelpers serves by kind (DetailsActivity 0, MainActivity 1,
     * DeepLinkActivity otherwise); a fix or its absence goes to AppHelpers, [onFailure] runs when
     * the request fails.
     */
    fun fetchLocation(activity: Activity, onFailure: () -> Unit) {
        val kind = when (activity) {
            is com.bradano.details.activities.DetailsActivity -> 0
            is com.bradano.home.activities.MainActivity -> 1
            else -> 3
        }
        val location = try {
            lastLocation(activity)
        } catch (e: Exception) {
            onFailure()
            return
        }
        AppHelpers(activity, kind).onLocationChanged(location)
    }

    @SuppressLint("MissingPermission")
    private fun lastLocation(activity: Activity): Location? {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
