package app.home5

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.repository.HomeRepository
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.DataMaster
import com.bradano.models.masterHit.LangMeta
import com.bradano.models.masterHit.Language
import com.bradano.models.masterHit.Menu
import com.bradano.models.masterHit.State
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class HomeViewModel2(application: Application) : CoroutineRunner(application) {

    val repository = HomeRepository(this.context)
    val languagesLiveData = MutableLiveData<List<Language>>(emptyList())
    val statesLiveData = MutableLiveData<List<State>?>(emptyList())
    /**
     * Flags are kept by position and must line up with the current statesLiveData and
     * categoriesLiveData lists.
     */
    val savedStateSelections = ArrayList<Boolean>()
    val savedCategorySelections = ArrayList<Boolean>()
    val categoriesLiveData = MutableLiveData<List<Category>?>(emptyList())
    val menuLiveData = MutableLiveData<Menu?>()
    val langMetaLiveData = MutableLiveData<LangMeta?>()

    var initialized = false

    /** True when LoginActivity was opened only to change the language. */
    var language: Boolean
        get() = initialized
        set(value) { initialized = value }

    override fun onCleared() {
    }

    fun loadLanguages() {
        val scope = viewModelScope
        val context = exceptionHandler
        val dispatcher = Dispatchers.IO
        // Runs on IO with exceptionHandler in the context, so failures reach that handler.
        scope.launch(dispatcher + context) { ContentRequestTask(this@HomeViewModel2)() }
    }

    // Puts the saved selection flags back on the current categories or states.
    fun restoreSelections(becomeCategoryMode: Boolean) {
        // Flags are read from the start of the saved list by item position. The saved list needs
        // at least one entry per item, or get throws.
        var index = 0
        if (becomeCategoryMode) {
            val categories = categoriesLiveData.value
            val iterator = categories?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val category = iterator.next()
                    index++
                    val saved = savedCategorySelections.get(index - 1)
                    category.isSelected = saved
                }
            }
            // Reassigning the same list notifies observers after the flags change in place.
            categoriesLiveData.value = categories
        } else {
            val states = statesLiveData.value
            val iterator = states?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val state = iterator.next()
                    index++
                    val saved = savedStateSelections.get(index - 1)
                    state.isSelected = saved
                }
            }
            statesLiveData.value = states
        }
    }

    /**
     * Does nothing while the language value is null. The switch task runs on IO.
     */
    fun switchLanguage(onDone: () -> Any) {
        val languages = languagesLiveData.value
        if (languages != null) {
            val scope = viewModelScope
            val dispatcher = Dispatchers.IO
            scope.launch(dispatcher) {
                languageSwitchTask(this@HomeViewModel2, languages, onDone)
            }
        }
    }

    /**
     * index must be a valid position in the language list, or get throws. Saved flags are replaced
     * by the selected language's flags in list order.
     */
    fun onLanguageSelected(index: Int) {
        categoriesLiveData.value = languagesLiveData.value?.get(index)?.category
        val statesList = languagesLiveData.value?.get(index)?.states
        statesLiveData.value = statesList

        savedStateSelections.clear()
        savedCategorySelections.clear()
        statesList?.forEach { savedStateSelections.add(it.isSelected) }
        languagesLiveData.value?.get(index)?.category?.forEach { savedCategorySelections.add(it.isSelected) }

        langMetaLiveData.value = languagesLiveData.value?.get(index)?.lang_meta
        menuLiveData.value = languagesLiveData.value?.get(index)?.menu
    }

    /**
     * Login start: an unchanged master version shows the stored languages, a changed or unknown
     * one fetches them again.
     */
    fun fetchVersion() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            checkVersion { changed -> if (changed == false) fetchRedirect() else loadLanguages() }
        }
    }

    /**
     * Shows the languages stored in Room (the change detector has already saved the new master
     * data when the home screen sends the user here).
     */
    fun fetchRedirect() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val stored = LocalRoomDatabase.getInstance(context).getCacheArticleListDao().getAllLanguages()
            languagesLiveData.postValue(stored ?: emptyList())
        }
    }

    /**
     * Master data that arrives once the language screen is set up (ResponseHandler branch 4): the
     * new languages replace the stored ones, the stored selection staying selected, and the stored
     * list is then handed to loadCallback (StoredDataLoader, on the main thread).
     */
    suspend fun refreshMaster(viewModel: HomeViewModel2, data: DataMaster, loadCallback: DataLoadCallback) {
        withContext(Dispatchers.IO) {
            val store = LocalRoomDatabase.getInstance(viewModel.context).getCacheArticleListDao()
            val selectedId = store.getSelectedLanguage()?.id
            data.language.forEach {
                if (it.id == selectedId) it.isSelected = true
                store.insertLanguage(it)
            }
            StoredDataLoader(viewModel, loadCallback).invoke()
        }
    }
}
