package app.text

import android.location.Geocoder
import android.text.Editable
import android.text.TextWatcher
import com.bradano.subscription.activities.PaymentDetailsActivity
import java.io.IOException
import java.util.Locale

/**
 * Watches the pincode field of PaymentDetailsActivity (kind 1): a complete six-digit pincode is
 * looked up with the Geocoder and fills city and state, as the location prefill does; any other
 * text clears them.
 */
class PincodeWatcher(private val activity: PaymentDetailsActivity, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val pincode = s?.toString().orEmpty()
        if (pincode.length < 6) {
            activity.clearAddressFields()
            return
        }
        Thread {
            val address = try {
                @Suppress("DEPRECATION")
                Geocoder(activity, Locale.getDefault()).getFromLocationName(pincode, 1)?.firstOrNull()
            } catch (e: IOException) {
                null
            }
            activity.runOnUiThread {
                if (s?.toString() != pincode) return@runOnUiThread
                if (address != null && !address.locality.isNullOrEmpty() && !address.adminArea.isNullOrEmpty()) {
                    activity.cityEditText.setText(address.locality)
                    activity.districtEditText.setText(address.adminArea)
                    activity.setCityStateVisible(true)
                } else {
                    activity.clearAddressFields()
                }
            }
        }.start()
    }
}
