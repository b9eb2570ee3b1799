/*
 * Persists a language choice. If the stored selected language differs from languageId, it clears
 * the article cache, unselects the old language's states and categories, refreshes languages and
 * schedules a master-hit save. It then inserts the given languages and calls onDone.
 */
package app.home5

import androidx.lifecycle.viewModelScope
import app.account.ActionHandler
import app.core.PreferenceStore
import app.util.AppUtils
import com.bradano.models.masterHit.DataMaster
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase
import app.repository.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageSelectionSaver(
    private val viewModel: HomeViewModel,
    private val languageId: String?,
    private val languages: List<Language>,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        val store = LocalRoomDatabase.getInstance(viewModel.context).getCacheArticleListDao()
        val selected = store.getSelectedLanguage()
        // Only a change of the stored language resets the cached selection
        if (selected != null && selected.id != languageId) {
            store.deleteAll()
            // This is the previously stored language's id, not languageId, so the flags cleared
            // below belong to the old selection.
            val id = selected.id
            val current = viewModel.languages.value
            if (!current.isNullOrEmpty()) {
                val filtered = current.filter { it.id == id }
                if (filtered.isNotEmpty()) {
                    // If several entries share the id, only the first is reset.
                    val lang = filtered[0]
                    // This mutates the Language objects inside the LiveData in place. No new value
                    // is set, so observers are not notified by this step.
                    lang.states.forEach { it.isSelected = false }
                    lang.category.forEach { it.isSelected = false }
                }
            }
            HomeRepository(viewModel.context).refreshLanguages(false, ActionHandler(2))
            viewModel.languages.value?.let { langs ->
                if (PreferenceStore.instance == null) {
                    // The shared PreferenceStore is created on demand if none exists yet.
                    PreferenceStore.instance = PreferenceStore(6)
                }
                val prefs = PreferenceStore.instance
                val master = DataMaster(
                    langs,
                    if (prefs != null) prefs.getString("enable_subscription") else "",
                    AppUtils.getTermCondition().toString(),
                    AppUtils.getPrivacyPolicy()
                )
                // The master-hit save runs in its own coroutine, so the insertion and onDone below
                // do not wait for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    MasterHitFetcher(viewModel, master).invoke()
                }
            }
        }
        // This runs on both paths. After a language change it runs after deleteAll.
        languages.forEach { store.insertLanguage(it) }
        onDone()
    }
}
