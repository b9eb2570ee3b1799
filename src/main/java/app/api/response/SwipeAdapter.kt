package app.api.response

import androidx.lifecycle.MutableLiveData
import com.bradano.models.home.Articles

/** The shorts swipe stack's state kept in [ShortsViewModel]: the list the stack shows. */
class SwipeAdapter {
    val swipeLiveData = MutableLiveData<List<Articles>>()
}
