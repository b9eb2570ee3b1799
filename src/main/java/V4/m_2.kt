package V4

import android.content.Context

// The object AppStateStore's a() factory builds from the context and its four provided dependencies.
class m_2(
    @JvmField val context: Context,
    @JvmField val a: q,
    @JvmField val b: u0_2,
    @JvmField val c: F,
    @JvmField val d: h0_2,
)
