// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.citizen.connect

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemShimmerBaseBinding
import app.details.ArticleListFragment
import app.events.EventViewModel
import app.home.HomeFragment
import app.login.location.ChooseLanguageFragment
import app.search2.SearchListsFragment
import app.sessions.AdsManager
import app.sessions.SessionState
import app.util.AppUtils
import app.util.ErrorResult
import app.util.LabelItem
import app.util.MessageResult
import app.util.NoneItem
import app.util.UiEvent
import app.viewevent.CloseNavigation
import app.viewevent.CloseViewEvent
import app.viewevent.OpenNavigation
import app.viewevent.OpenViewEvent
import app.viewevent.ViewEvent
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.models.home.DataHome
import com.bradano.shorts.activities.ShortsActivity
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.SubscriptionActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * A single FlowCollector shared by many screens, where action picks a branch and fixes the types
 * of target and of each emitted value. Those casts are unchecked, so pairing an action with the
 * wrong target or value type fails with a cast exception on the first emission. Most branches pass
 * a UiEvent to AppUtils.handleUiEvent together with that screen's shimmer view, content view, and
 * title or empty-state view. The remaining branches store or forward the value elsewhere.
 */
class StateUiHandler(private val target: Any, private val action: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                val uiEvent = value as UiEvent
                val activity = target as CitizenConnectActivity
                AppUtils.handleUiEvent(
                    activity,
                    uiEvent,
                    activity.binding.shimmerBinding.shimmerLayout,
                    activity.binding.main,
                    activity.binding.shimmerBinding.titleView,
                    false,
                    false
                )

                // This runs after handleUiEvent has updated the views. The MediaHandler block runs
                // on the main dispatcher inside the activity's lifecycleScope, so it is cancelled
                // if the activity is destroyed first.
                if (uiEvent is MessageResult) {
                    activity.lifecycleScope.launch(Dispatchers.Main, block = MediaHandler(activity))
                }
            }

            1 -> {
                // The cast is to a nullable type, so a null emission reaches the final else and
                // only dismisses the dialog instead of failing.
                val uiEvent = value as UiEvent?
                val activity = target as CitizenFeedbackActivity
                if (uiEvent is NoneItem) {
                    // A loading dialog that is absent or already showing is left alone, so
                    // repeated NoneItem emissions never call show twice.
                    val g = activity.loadingDialog
                    if (g != null && !g.isShowing) {
                        activity.loadingDialog?.show()
                    }
                } else if (uiEvent is MessageResult) {
                    // Every event other than NoneItem closes the dialog, and LabelItem and
                    // ErrorResult also show a toast.
                    activity.loadingDialog?.dismiss()
                } else if (uiEvent is LabelItem) {
                    activity.loadingDialog?.dismiss()
                    Toast.makeText(activity, uiEvent.label, Toast.LENGTH_SHORT).show()
                } else if (uiEvent is ErrorResult) {
                    activity.loadingDialog?.dismiss()
                    // If the exception has no message, toString() on the null makes the toast read
                    // null.
                    Toast.makeText(
                        activity,
                        uiEvent.exception.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.loadingDialog?.dismiss()
                }
            }

            2 -> {
                val uiEvent = value as UiEvent
                val activity = target as MySubscriptionActivity
                // Both !! throw NullPointerException if the shimmer or plan layout is still null
                // when an event arrives.
                AppUtils.handleUiEvent(
                    activity,
                    uiEvent,
                    activity.shimmerLayout!!,
                    activity.planLayout!!,
                    activity.noDataFound,
                    false,
                    false
                )
            }

            3 -> {
                val uiEvent = value as UiEvent
                val activity = target as SubscriptionActivity
                AppUtils.handleUiEvent(
                    activity,
                    uiEvent,
                    activity.shimmerView,
                    activity.optionsLayout,
                    activity.noDataFound,
                    false,
                    false
                )
            }

            4 -> {
                val uiEvent = value as UiEvent
                val activity = target as DetailsActivity
                // shimmerBinding is nullable, and both !! throw if it is absent. The last argument
                // is true here and false in every other branch.
                AppUtils.handleUiEvent(
                    activity,
                    uiEvent,
                    activity.binding.shimmerBinding?.shimmerLayout!!,
                    activity.binding.contentLayout,
                    activity.binding.shimmerBinding?.titleView!!,
                    false,
                    true
                )
            }

            5 -> {
                val uiEvent = value as UiEvent
                val activity = target as ArticleListFragment

                // Only page 1 drives the shimmer and the empty state. On later pages the loaded
                // list stays on screen and only an error shows a toast.
                if (activity.currentPage == 1) {
                    AppUtils.handleUiEvent(
                        activity.requireContext(),
                        uiEvent,
                        activity.shimmerLayout,
                        activity.recyclerView,
                        activity.noDataFound,
                        false,
                        false
                    )
                } else if (uiEvent is LabelItem) {
                    // The toast text is fixed rather than taken from the LabelItem, and other
                    // event types on later pages change nothing.
                    Toast.makeText(
                        activity.requireContext(),
                        "Something Went Wrong",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            6 -> {
                // Hands the value back through the shared Ref.ObjectRef, then throws
                // AbortFlowException with this collector as its owner. That ends the collection
                // after the first value. The exception propagates out of collect, where the caller
                // can compare the owner to tell this stop apart from a real failure.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }

            7 -> {
                val event = value as ViewEvent
                val viewModel = target as EventViewModel
                // Open and close events are rewrapped as navigation events carrying the same data
                // and set on events. Any other ViewEvent is ignored.
                if (event is OpenViewEvent) {
                    viewModel.events.setValue(OpenNavigation(event.data))
                } else if (event is CloseViewEvent) {
                    viewModel.events.setValue(CloseNavigation(event.data))
                }
            }

            8 -> {
                val data = value as DataHome
                val activity = target as HomeFragment
                // homeAdapter may not be initialised yet, and reading it then throws
                // UninitializedPropertyAccessException. That is turned into null, so the item is
                // dropped instead of crashing.
                val adapter = try { activity.homeAdapter } catch (e: UninitializedPropertyAccessException) { null }
                if (adapter != null) {
                    activity.mainRecyclerView.visibility = View.VISIBLE
                    // The item is appended at the end and only that position is notified. With
                    // three items already present, the new one lands at index 3 and
                    // notifyItemInserted(3) is called.
                    adapter.items.add(data)
                    adapter.notifyItemInserted(adapter.items.size - 1)
                }
            }

            // Replaces the AdsManager's current session with the emitted SessionState.
            9 -> {
                (target as AdsManager).currentSession.set(value as SessionState)
            }

            10 -> {
                val uiEvent = value as UiEvent
                val activity = target as LiveTVActivity
                AppUtils.handleUiEvent(
                    activity,
                    uiEvent,
                    activity.shimmerLayout,
                    activity.contentLayout,
                    activity.noDataFound,
                    false,
                    false
                )
            }

            11 -> {
                val uiEvent = value as UiEvent
                // The binding is force-unwrapped and cast three times, so a null binding or one of
                // another type throws before handleUiEvent runs.
                val activity = target as ChooseLanguageFragment
                AppUtils.handleUiEvent(
                    activity.requireContext(),
                    uiEvent,
                    (activity.binding!! as ItemShimmerBaseBinding).titleBinding.shimmerLayout,
                    (activity.binding!! as ItemShimmerBaseBinding).container,
                    (activity.binding!! as ItemShimmerBaseBinding).titleBinding.titleView,
                    false,
                    false
                )
            }

            12 -> {
                val uiEvent = value as UiEvent
                val activity = target as SearchListsFragment
                // Only page 1 is forwarded, and this is the one branch that passes true as the
                // sixth argument. Events for later pages are ignored entirely.
                if (activity.page == 1) {
                    AppUtils.handleUiEvent(
                        activity.requireContext(),
                        uiEvent,
                        activity.shimmerLayout,
                        activity.recyclerView,
                        activity.noDataFound,
                        true,
                        false
                    )
                }
            }

            else -> {
                // Every action not matched above, including negative values and values past 12,
                // lands here and treats the target as ShortsActivity.
                val uiEvent = value as UiEvent
                val activity = target as ShortsActivity
                AppUtils.handleUiEvent(
                    activity,
                    uiEvent,
                    activity.shimmerLayout,
                    activity.recycleView,
                    activity.noDataFound,
                    false,
                    false
                )
            }
        }
    }
}
