/*
 * Handles the end of an animation on a SwipeRefreshLayout, branching on the mode fixed at
 * construction. In mode 0 with the layout's c flag set, it restarts Q_3 at full alpha and, when V
 * and b allow it, checks connectivity and either launches a ChangeDetectionCoroutine on the home
 * view model's scope, reloads menus, or stops the spinner and shows a message. Any other mode
 * starts a new g_2 animation on K. The start and repeat callbacks do nothing.
 */
package app.ui.refresh

import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.HomeScrollListener
import app.home.HomeStateHandler
import app.home2.ChangeDetectionCoroutine
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import J1.g_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only mode 0 has its own branch; every other value takes the same else path.
 */
class SwipeRefreshAnimationListener(val swipeLayout: SwipeRefreshLayout, val mode: Int) :
    Animation.AnimationListener {


    private fun ignoreFirstAnimation(animation: Animation?) {}

    private fun ignoreSecondAnimation(animation: Animation?) {}

    private fun ignoreThirdAnimation(animation: Animation?) {}

    private fun ignoreFourthAnimation(animation: Animation?) {


    }

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

        when (mode) {

            // Mode 0: the refresh animation finished; any other mode starts the scale-down animation
            0 -> {
                if (this.swipeLayout.c) {
                    this.swipeLayout.Q_3.setAlpha(255)
                    this.swipeLayout.Q_3.start()
                    // b is cast to HomeScrollListener without a check, so a non-null b of another
                    // type throws here.
                    if (this.swipeLayout.V && this.swipeLayout.b != null) {
                        val fragment = (swipeLayout.b as HomeScrollListener).fragment
                        if (AppUtils.isNetworkConnected(fragment.requireContext())) {
                            // When noDataFound is shown, the menus are reloaded in full instead of
                            // running change detection.
                            if (fragment.noDataFound.visibility != View.VISIBLE) {
                                try {
                                    // True only when both fields equal "1"; for example, type "1"
                                    // with menu_action_element "0" gives false.
                                    var featured =
                                        fragment.menus.type == "1" && fragment.menus.menu_action_element == "1"
                                    // launch returns at once, so the catch below only sees
                                    // failures while building or launching the coroutine, not
                                    // errors thrown inside it on Dispatchers.IO.
                                    fragment.viewModel.viewModelScope.launch(
                                        Dispatchers.IO,
                                        block = ChangeDetectionCoroutine(
                                            fragment.requireContext(),
                                            fragment.viewModel,
                                            featured,
                                            HomeStateHandler(fragment)
                                        )
                                    )

                                } catch (e: Exception) {
                                    fragment.swipeToRefresh.isRefreshing = false
                                    Snackbar.make(
                                        fragment.activity.findViewById(android.R.id.content),
                                        AppUtils.getLabel(
                                            fragment.requireActivity(),
                                            "no_article_found"
                                        ), Snackbar.LENGTH_LONG
                                    ).show()
                                }

                            } else {
                                fragment.swipeToRefresh.isRefreshing = false
                                fragment.refreshMenus(fragment.menus)
                            }

                        } else {
                            fragment.swipeToRefresh.isRefreshing = false
                            Snackbar.make(
                                fragment.activity.findViewById(android.R.id.content),
                                AppUtils.getLabel(fragment.requireActivity(), "internet_off"),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }

                    }

                    // Runs after every mode-0 path where c is set, including the offline and
                    // failure paths.
                    this.swipeLayout.E_3 = this.swipeLayout.K.getTop()
                } else {
                    this.swipeLayout.l()
                }
            }

            else -> {
                swipeLayout.S = g_2(swipeLayout, 1)
                // The duration is set before the animation is started on K.
                swipeLayout.S.setDuration(150)
                swipeLayout.K.a = null
                // Clearing K's current animation first lets S replace it rather than run after it.
                swipeLayout.K.clearAnimation()
                swipeLayout.K.startAnimation(swipeLayout.S)
            }

        }


    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
