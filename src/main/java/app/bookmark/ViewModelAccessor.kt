/*
 * Supplies one of BookMarkFromServerActivity's view-model pieces chosen by kind: 0 and 3 give the
 * default factory, 1 and 4 the ViewModelStore, and any other value the default creation extras.
 */
package app.bookmark

import com.bradano.home.activities.BookMarkFromServerActivity
import kotlin.jvm.functions.Function0

class ViewModelAccessor(private val activity: BookMarkFromServerActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0, 3 -> activity.defaultViewModelProviderFactory
            1, 4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
