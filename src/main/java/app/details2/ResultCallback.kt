/*
 * Packs several one-argument callbacks into one class. kind picks the branch, and target, payload
 * and extra carry the captured objects, each cast to the type that branch expects. Most branches
 * take a Boolean and either fetch from the network or load cached data, while kind 2 takes a
 * Context instead. Kind 4 wraps another ResultCallback and calls it with false when the Boolean is
 * true. A mismatched argument or captured type raises ClassCastException at invoke time.
 */
package app.details2

import androidx.lifecycle.viewModelScope
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.home.HomeFragment
import app.home2.cachedArticleListLoader
import app.home2.HomeViewModel
import app.home4.loadCachedLiveTv
import app.home4.loadLiveTv
import app.home4.HomeViewModel as HomeViewModel4
import app.citizen.connect.CallbackDispatcher
import app.error.ResultHandler
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.models.masterHit.TopSubCategory
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.SubscriptionActivity
import android.content.Context
import java.io.Serializable
import java.util.HashMap
import kotlin.jvm.internal.Ref

// kind selects which captured callback this instance runs
class ResultCallback(
    val kind: Int,
    val extra: Serializable?,
    val target: Any?,
    val payload: Any?
) : (Any) -> Any {

    /**
     * Each branch returns Unit, and any kind outside 0 to 4 runs the live TV branch.
     */
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val isConnected = value as Boolean
                val viewModel = this.target as MySubscriptionViewModel
                val mySubscriptionActivity = this.payload as MySubscriptionActivity
                val authKey = this.extra as String
                // fetchSubscription is called with the same arguments whether the Boolean is true
                // or false.
                if (isConnected) {
                    viewModel.fetchSubscription(mySubscriptionActivity, authKey)
                } else {
                    viewModel.fetchSubscription(mySubscriptionActivity, authKey)
                }
                return Unit
            }
            1 -> {
                val isConnected = value as Boolean
                val viewModel = this.target as SubscriptionViewModel
                val subscriptionActivity = this.payload as SubscriptionActivity
                val hashMap = this.extra as java.util.HashMap<String, String>
                if (isConnected) {
                    viewModel.fetchSubscription(subscriptionActivity, hashMap)
                } else {
                    viewModel.fetchSubscription(subscriptionActivity, hashMap)
                }
                return Unit
            }
            2 -> {
                val context = value as Context
                val fragment = this.target as HomeFragment
                val hashMap = this.payload as HashMap<String, Any?>
                // The ref's element is read when the callback runs, so a value assigned to it
                // after construction is the one passed as the last launchFetch argument.
                val payloadRef = this.extra as Ref.ObjectRef<String>
                fragment.viewModel.launchFetch(context, true, hashMap, "other", payloadRef.element)
                return Unit
            }
            3 -> {
                val isConnected = value as Boolean
                val fragment = this.target as HomeFragment
                val hashMap = this.payload as HashMap<String, Any?>
                val topSubCategory = this.extra as TopSubCategory
                // Fetches only when the Boolean is false. The key joins three ids with colons, so
                // menu 5, element 2 and subcategory 9 give "5:2:9".
                if (!isConnected) {
                    fragment.viewModel.launchFetch(
                        fragment.requireContext(),
                        true,
                        hashMap,
                        "other",
                        fragment.menus.menu_id + ":" + fragment.menus.menu_action_element + ":" + topSubCategory.id
                    )
                }
                return Unit
            }
            4 -> {
                val isConnected = value as Boolean
                val callback = this.target as ResultCallback
                val homeVM = this.payload as HomeViewModel
                val cachingKey = this.extra as String
                if (isConnected) {
                    // A true result skips the cache and calls the wrapped callback with false,
                    // which runs that callback's own branch.
                    callback.invoke(false)
                } else {
                    // On false the cache is read on IO, and the wrapped callback is passed to
                    // ResultHandler kind 6.
                    val resultHandler = ResultHandler(6, homeVM, callback)
                    CoroutineBuilders.launch(homeVM.viewModelScope, Dispatchers.IO) {
                        cachedArticleListLoader(homeVM, cachingKey, resultHandler)
                    }
                }
                return Unit
            }
            else -> {
                val isConnected = value as Boolean
                val viewModel = this.target as HomeViewModel4
                val liveTVActivity = this.payload as LiveTVActivity
                val hashMap = this.extra as HashMap<String, String>
                // Here false launches a fresh loadLiveTv on launchContext(), while true reads the
                // cache on IO and hands the results to CallbackDispatcher kind 13.
                if (!isConnected) {
                    CoroutineBuilders.launch(viewModel.viewModelScope, viewModel.launchContext()) {
                        loadLiveTv(liveTVActivity, viewModel, hashMap)
                    }
                } else {
                    val cb = CallbackDispatcher(viewModel, 13)
                    CoroutineBuilders.launch(viewModel.viewModelScope, Dispatchers.IO) {
                        loadCachedLiveTv(viewModel, cb)
                    }
                }
                return Unit
            }
        }
    }
}
