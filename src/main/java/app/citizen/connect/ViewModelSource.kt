/*
 * Supplies, on each call, the activity's default view model factory (action 0), its view model
 * store (1) or its default creation extras (any other value).
 */
package app.citizen.connect

import com.bradano.citizen_connect.activities.CitizenConnectActivity

class ViewModelSource(private val activity: CitizenConnectActivity, private val action: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
