package callbacks

import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback

/** Reports a failed schedule of a transport event. */
class ScheduleCallback(val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (error != null) {
            Log.e("ScheduleCallback", "Error scheduling event " + error.message)
        }
    }
}
