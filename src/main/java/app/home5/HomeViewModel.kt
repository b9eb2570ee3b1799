/*
 * View model that owns a HomeRepository and a LiveData list of languages. Its public methods
 * launch background work on Dispatchers.IO and delegate it to task classes, which read the
 * repository, context and languages back through this instance.
 */
package app.home5

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.login.activities.DeepLinkActivity
import com.bradano.models.masterHit.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : CoroutineRunner(application) {
    val repository = HomeRepository(context)

    /**
     * It starts as an empty list rather than null, so updateLanguageSelection runs its save unless
     * the value is later set to null.
     */
    val languages = MutableLiveData<List<Language>>(emptyList())

    override fun initialize() {}

    fun openDeepLink(activity: Activity?) {
        send(NoneItem.instance)
        try {
            if (AppUtils.isNetworkConnected(activity!!)) {
                // On GlobalScope the deep-link task is not cancelled when this view model is
                // cleared. Exceptions thrown inside the coroutine are not caught by the
                // surrounding try.
                GlobalScope.launch(Dispatchers.IO) {
                    openDeepLinkTask(this@HomeViewModel, activity)
                }
            }
        } catch (e: Exception) {
            send(LabelItem(AppUtils.getLabel(activity!!, "something_went_wrong")))

        }
    }

    fun checkForUpdates() {
        val callback = ContentLoadCallback(this, 0)
        // VersionComparer calls the callback directly from this IO coroutine, so the callback does
        // not run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            VersionComparer(this@HomeViewModel, callback).invoke()
        }
    }

    fun updateLanguageSelection(languageId: String?, languageList: List<Language>, onDone: () -> Unit) {
        // The saver inserts this snapshot of languages. If the value is null, nothing is launched
        // and onDone is never called.
        val listBeforeSelected = languages.value
        listBeforeSelected?.let {
            viewModelScope.launch(Dispatchers.IO) {
                LanguageSelectionSaver(this@HomeViewModel, languageId, it, onDone).invoke()
            }
        }
    }
}
