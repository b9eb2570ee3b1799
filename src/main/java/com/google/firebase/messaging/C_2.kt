package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** An intent sent to the messaging service ([a]) and the task completed when it is handled ([b]). */
class C_2(@JvmField val a: Intent, @JvmField val b: TaskCompletionSource<Void?>)
