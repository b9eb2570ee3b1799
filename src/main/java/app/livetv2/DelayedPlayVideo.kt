/*
 * After waiting half a second, starts youTubePlayers, but only on devices that are not tablets.
 */
package app.livetv2

import app.util.ArticleStyles
import com.bradano.home.livetv.LiveTVActivity
import kotlinx.coroutines.delay

suspend fun LiveTVActivity.delayedPlayVideo(){
    delay(500)
    if (!ArticleStyles.isTablet) {
        youTubePlayers.play()

    }
}
