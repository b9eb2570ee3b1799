package network

import androidx.media3.common.util.NetworkTypeObserver
import java.lang.ref.WeakReference

/**
 * A network-type listener registered on [networkObserver], held weakly ([listenerRef]) so that
 * registering does not keep it alive (TaskRunnable2 kind 2 hands it the current type).
 */
class ArticleListener(
    @JvmField val listenerRef: WeakReference<NetworkTypeObserver.Listener>,
    @JvmField val networkObserver: NetworkTypeObserver,
)
