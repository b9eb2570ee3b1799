package location

import android.annotation.SuppressLint
import android.app.Activity
import app.details.listeners.AppHelpers
import com.google.android.gms.location.LocationServices

/**
 * Looks up the device's last known location through the fused location provider. Callers check
 * the location permission first.
 */
class LocationHelper {

    /** Reports the fix to [helper]; a missing fix or a failed request reports null. */
    @SuppressLint("MissingPermission")
    fun fetchLocation(activity: Activity, helper: AppHelpers) {
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener { helper.onLocationChanged(it) }
            .addOnFailureListener { helper.onLocationChanged(null) }
    }

    /**
     * The same lookup for the screens AppHelpers serves by kind (DetailsActivity 0, MainActivity 1,
     * DeepLinkActivity otherwise); a fix or its absence goes to AppHelpers, [onFailure] runs when
     * the request fails.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation(activity: Activity, onFailure: () -> Unit) {
        val kind = when (activity) {
            is com.bradano.details.activities.DetailsActivity -> 0
            is com.bradano.home.activities.MainActivity -> 1
            else -> 3
        }
        val helper = AppHelpers(activity, kind)
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnSuccessListener { helper.onLocationChanged(it) }
            .addOnFailureListener { onFailure() }
    }
}
