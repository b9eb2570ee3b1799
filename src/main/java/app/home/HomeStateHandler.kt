/*
 * Acts as a callback in the refresh flow, with its behaviour chosen by type. Type 0 takes the
 * HomeState from detectChanges. Every outcome stops the refresh spinner; Refreshed reloads the
 * menus, and the empty and offline outcomes show a label in a Snackbar. RetryableError launches
 * TopHeaderHandler with a type-1 handler as its callback. Type 1 takes a Boolean, and on true it
 * sets the is_updated_from_home preference and runs mainActivityLaunchCoroutine on the activity's
 * lifecycle scope.
 */
package app.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import app.util.LabelItem as ErrorMessage
import app.core.PreferenceStore
import app.coroutines2.CoroutineBuilders
import app.callback.ValueCallback
import app.bookmark.MainActivityCallback
import app.bookmark.mainActivityLaunchCoroutine

import states.EmptyResult
import states.HomeState
import states.NoArticles
import states.Offline
import states.Refreshed
import states.RetryableError
import viewmodel.TopHeaderHandler

class HomeStateHandler(val fragment: HomeFragment, val type: Int) : ValueCallback {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // An argument that is not a HomeState throws ClassCastException.
                when (p1 as HomeState) {
                    is Refreshed -> {
                        fragment.swipeToRefresh.isRefreshing = false
                        fragment.refreshMenus(fragment.menus)
                    }

                    is NoArticles -> {
                        fragment.swipeToRefresh.isRefreshing = false
                        val view: View = fragment.activity.findViewById<View>(android.R.id.content)
                        // A duration of 0 equals Snackbar.LENGTH_LONG.
                        Snackbar.make(view, AppUtils.getLabel(fragment.requireActivity(), "no_article_found"), 0).show()
                    }

                    is RetryableError -> {
                        fragment.swipeToRefresh.isRefreshing = false
                        val viewModel = fragment.viewModel
                        // The type-1 handler casts its argument to Boolean, so any value passed
                        // back through it must be a Boolean.
                        val callback = HomeStateHandler(fragment, 1)
                        try {
                            CoroutineBuilders.launch(
                                viewModel.viewModelScope,
                                viewModel.dispatcher(),
                                0,
                                TopHeaderHandler(viewModel, callback, null),
                                2,
                            )
                        } catch (e: Exception) {
                            // Only an exception thrown while launching lands here. The user then
                            // gets the something_went_wrong label through the view model.
                            viewModel.send(ErrorMessage(AppUtils.getLabel(viewModel.context, "something_went_wrong")))
                        }
                    }

                    is EmptyResult -> {
                        fragment.swipeToRefresh.isRefreshing = false
                        val view: View = fragment.activity.findViewById<View>(android.R.id.content)
                        Snackbar.make(view, AppUtils.getLabel(fragment.requireActivity(), "no_article_found"), 0).show()
                    }

                    is Offline -> {
                        fragment.swipeToRefresh.isRefreshing = false
                        val view: View = fragment.activity.findViewById<View>(android.R.id.content)
                        Snackbar.make(view, AppUtils.getLabel(fragment.requireActivity(), "internet_off"), 0).show()
                    }
                }
            }
            else -> {
                // A false result leaves both the preferences and the activity untouched.
                val booleanValue = p1 as Boolean
                if (booleanValue) {
                    if (PreferenceStore.instance == null) {
                        // The shared store is created on first use.
                        PreferenceStore.instance = PreferenceStore(6)
                    }
                    val preferenceStore = PreferenceStore.instance
                    if (preferenceStore != null) {
                        // The flag is written before the activity coroutine is launched.
                        preferenceStore.setBoolean("is_updated_from_home", true)
                    }
                    val activity = fragment.activity
                    val callback = MainActivityCallback(activity, 1)
                    CoroutineBuilders.launch(
                        activity.lifecycleScope,
                        null,
                    ) { activity.mainActivityLaunchCoroutine(callback) }
                }
            }
        }
        // The callback type returns Any, so Unit is handed back.
        return Unit as Any
    }
}
