/*
 * onServiceConnected unwraps the PlayerServiceBinder, records whether a service came back, links
 * that service back to this connection, and then calls resultHandler. onServiceDisconnected only
 * clears isBound.
 */
package service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.playback.PlaybackState
import app.playback.PlayerServiceBinder
import com.bradano.details.service.PodcastPlayerService

/**
 * The connection to PodcastPlayerService: hands the bound service to [resultHandler] and the
 * service's status reports to [callbackDispatcher].
 */
class PodcastServiceConnection(val context: Context) : ServiceConnection {

    var resultHandler: ((PodcastPlayerService?) -> Unit)? = null
    var callbackDispatcher: ((PlaybackState, Boolean) -> Unit)? = null
    var isBound = false

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A null binder leaves service null, so isBound stays false, and resultHandler is still
        // called, with null.
        val service = (binder as PlayerServiceBinder?)?.service
        isBound = service != null
        service?.connection = this
        resultHandler?.invoke(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        isBound = false
    }
}
