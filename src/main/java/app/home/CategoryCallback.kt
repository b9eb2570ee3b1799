/*
 * Wraps a home-screen fetch as a one-argument callback. Whatever argument arrives, the fetch calls
 * viewModel.launchFetch with the stored params, the "home" tag and an empty last argument, and
 * categoryScreen decides how that argument is read.
 */
package app.home

import android.content.Context

class CategoryCallback(
    private val fragment: HomeFragment,
    private val params: HashMap<String, String>,
    private val categoryScreen: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // Screen 0 is handed a Boolean flag, every other screen the attached Context
        when (categoryScreen) {
            0 -> {
                val isActionbool = p0 as Boolean
                // The fetch is skipped while the fragment is detached, because requireContext
                // would throw. Even when attached, it only runs when the flag is false.
                if (fragment.isAdded && fragment.context != null) {
                    val context = fragment.requireContext()
                    if (!isActionbool) {
                        fragment.viewModel.launchFetch(
                            context,
                            false,
                            params,
                            "home",
                            ""
                        )
                    }
                }
            }
            else -> {
                val value = p0 as Context
                fragment.viewModel.launchFetch(value, false, params, "home", "")
            }
        }
    }
}
