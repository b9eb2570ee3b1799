package player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/**
 * The YouTube player bridge's side of a player event: [host] is the player owner whose listeners
 * get each event (ResizeTask's else branch reports the current second to them).
 */
class DialogButtonListener(@JvmField val host: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks)
