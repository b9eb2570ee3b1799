/*
 * Returns MainActivity's view-model factory for kind 0, its view-model store for kind 1, or its
 * default creation extras for any other kind.
 */
package app.bookmark

import com.bradano.home.activities.MainActivity

class ActivityViewModelGetter(
    private val activity: MainActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
