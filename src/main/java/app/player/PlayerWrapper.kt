package app.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/** A YouTube player event's side: [owner] is the player whose listeners get the event. */
class PlayerWrapper(@JvmField val owner: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks)
