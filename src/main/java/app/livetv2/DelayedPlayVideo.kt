package app.livetv2

import a9.g_2
import app.util.ArticleStyles
import com.bradano.home.livetv.LiveTVActivity
import kotlinx.coroutines.delay

suspend fun LiveTVActivity.delayedPlayVideo(){
    // Waits half a second before playing. Tablets skip the call entirely.
    delay(500)
    if (!ArticleStyles.isTablet) {
        val youTubePlayer = youTubePlayers as g_2
        youTubePlayer.a(youTubePlayer.a, "playVideo")
    }
}
