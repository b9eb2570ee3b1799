package threading

import android.os.StrictMode

/** What a worker thread runs with: its priority and, if set, its StrictMode policy. */
class ThreadTask(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?)
