package app.shorts.ui

import com.bradano.shorts.activities.VideoExoShortActivity

// Supplies the activity's view-model factory, store or creation extras
class VideoExoViewModelLookup(val activity: VideoExoShortActivity, val type: Int) : () -> Any {

    /**
     * Type 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
