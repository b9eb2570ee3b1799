package app.home2

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.util.OptionalValueHolder
import com.bradano.models.masterHit.Menu
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.core.PreferenceStore
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : CoroutineRunner(application), DefaultLifecycleObserver {
    val repository = HomeRepository(context)
    /**
     * Home and master results reach HomeObserver as OptionalValueHolder states; searchData starts
     * at 0 rather than null, so a new observer gets a value at once.
     */
    val homeData = MutableLiveData<OptionalValueHolder?>()
    val masterData = MutableLiveData<OptionalValueHolder?>()
    val searchData = MutableLiveData<Int>(0)

    private val stateMachine = LinkedHashMap<Int, Job>()

    /** The cached home sections (home_data0..), which HomeFragment shows while the network answers. */
    var job: Flow<Any?> = flow<Any?> {
        homeDataListReader(PreferenceStore.instance?.getInt("home_data_size") ?: 0, this)
    }.flowOn(Dispatchers.IO)
    override fun onCleared() {
    }

    fun launchFetch(context: Context, isRefresh: Boolean, publisherHeader: HashMap<String, *>?,
                    languageHeader: String?, cachingKey: String)
    {
        // masterDataLoader is declared further down, but launchFetch only runs after construction,
        // so it is set by then.
        viewModelScope.launch(masterDataLoader) {
            fetchHome(context, languageHeader.toString(), this@HomeViewModel, publisherHeader as HashMap<String, String>, isRefresh, cachingKey)
        }
    }
    override fun onCreate(owner: LifecycleOwner) {}

    /** Reads the selected language's menu from Room on IO and hands it to onMenuLoaded (MainActivity). */
    suspend fun loadMenu(onMenuLoaded: (Menu) -> Unit) {
        val menu = withContext(Dispatchers.IO) {
            LocalRoomDatabase.getDatabase(context).getCacheArticleListDao().getSelectedLanguage()?.menu
        }
        if (menu != null) {
            onMenuLoaded(menu)
        }
    }
    val homeDataLoader = exceptionHandler
    val masterDataLoader = exceptionHandler

}
