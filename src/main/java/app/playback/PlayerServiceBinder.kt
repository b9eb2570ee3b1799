package app.playback

import android.os.Binder
import com.bradano.details.service.PodcastPlayerService

/** The binder PodcastPlayerService hands to its bound clients. */
class PlayerServiceBinder(val service: PodcastPlayerService) : Binder()
