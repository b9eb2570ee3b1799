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
}
