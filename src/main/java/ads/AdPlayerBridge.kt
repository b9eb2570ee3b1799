package ads

import androidx.media3.common.Player

/** Links the ad loader to the content player whose progress it reads. */
class AdPlayerBridge {
    var player: Player? = null
}
