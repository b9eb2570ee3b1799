package E8

import android.content.Context

// Holds the application context that AppStateStore's a() factory reads.
class b_2(@JvmField val b: Context)
