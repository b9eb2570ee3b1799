package b9

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

// Connection to the Galaxy Store referrer service; b holds the referrer answer (b.b is its bundle).
class b_2 : ServiceConnection {
    class Answer {
        @JvmField
        var b: Any? = null
    }

    @JvmField
    val b = Answer()

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

    override fun onServiceDisconnected(name: ComponentName?) {}
}
