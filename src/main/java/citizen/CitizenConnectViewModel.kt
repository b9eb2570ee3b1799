/*
 * Holds the item list for the connect screen, which starts as an empty list; onCleared does no
 * cleanup.
 */
package citizen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineRunner

class CitizenConnectViewModel(application: Application) :
    CoroutineRunner(application) {

    // States
    val items = MutableLiveData<List<Any>>(emptyList())

    override fun onCleared() {}
}
