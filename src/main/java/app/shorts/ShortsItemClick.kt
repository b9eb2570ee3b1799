package app.shorts

import com.bradano.models.home.Articles

/** The shorts feed's item click (FeedAdapter's shorts list; ShortsActivity implements it). */
interface ShortsItemClick {
    fun openShort(data: Articles, type: String, position: Int)
}
