/*
 * Sends billing log records through a datatransport Transport; sending is skipped once a is set,
 * and any send failure is caught and logged so it does not reach the caller.
 */
package F2

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transport
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk

// The billing library's log transport: a = initialization failed, b = the transport.
class F {
    @JvmField
    var a = false

    @JvmField
    var b: Transport<zzlk>? = null

    fun i(log: zzlk) {
        if (a) {
            zze.zzl("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            // b!! throws when b was never set; the catch below logs that case too.
            b!!.send(Event.ofData(log))
        } catch (th: Throwable) {
            zze.zzl("BillingLogger", "logging failed.")
        }
    }
}
