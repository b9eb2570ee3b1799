/*
 * Saves the language list after a language choice and reloads data when the choice differs from
 * the language stored as selected. With no stored selection, or a chosen id equal to the stored
 * id, it only saves the list and calls onComplete. Otherwise it clears the stored languages,
 * unselects the old language's states and categories, refreshes languages through the repository
 * and starts fetchMasterData before saving and completing.
 */
package app.home5

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.account.ActionHandler as LoadCallback
import app.core.PreferenceStore
import app.repository.HomeRepository
import app.util.AppUtils
import com.bradano.models.masterHit.DataMaster
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun languageSwitchTask(
    viewModel: HomeViewModel2,
    languages: List<Language>,
    onComplete: () -> Any
) {
    val context = viewModel.context
    val db = LocalRoomDatabase.getInstance(context)
    val dao = db.getCacheArticleListDao()

    val storedLanguage = dao.getSelectedLanguage()
    // Nothing is stored as selected, so there is nothing to compare against.
    if (storedLanguage == null) {
        dao.saveAll(languages)
        onComplete()
        return
    }

    val storedId = storedLanguage.id
    // Selected language in the list, else the saved language preference, else "0".
    val selectedId = if (languages.isNotEmpty()) {
        val selected = languages.filter { it.isSelected }
        if (selected.isNotEmpty()) {
            selected[0].id
        } else if (!TextUtils.isEmpty(AppUtils.getLanguageId2())) {
            val matching = languages.filter { it.id == AppUtils.getLanguageId2() }
            if (matching.isNotEmpty()) {
                // Marks the preference match as selected so the saved list records the choice.
                matching[0].isSelected = true
                matching[0].id
            } else {
                "0"
            }
        } else {
            "0"
        }
    } else {
        "0"
    }
    // Example: stored id "en" with "en" selected in the list exits here, while an empty list
    // yields "0" and exits only if the stored id is also "0".
    if (storedId == selectedId) {
        dao.saveAll(languages)
        onComplete()
        return
    }

    // Removes the stored rows before saveAll below writes the new list.
    dao.deleteAll()

    val id2 = storedLanguage.id
    val liveList = viewModel.languagesLiveData.value
    if (liveList != null) {
        if (liveList.isNotEmpty()) {
            val matches = liveList.filter { it.id == id2 }
            if (matches.isNotEmpty()) {
                val lang = matches[0]
                // Clears the previous language's state and category flags in the live list.
                lang.states.forEach { it.isSelected = false }
                lang.category.forEach { it.isSelected = false }
            }
        }
    }

    val repo = HomeRepository(context)
    repo.refreshLanguages(false, LoadCallback(2))

    val livePayload = viewModel.languagesLiveData.value
    if (livePayload != null) {
        // Creates the shared PreferenceStore when none exists yet.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val prefs = PreferenceStore.instance
        // Subscription stays empty if the store is still null.
        val subscription = if (prefs != null) prefs.getString("enable_subscription") else ""
        val appVersion = AppUtils.getTermCondition().toString()
        val privacy = AppUtils.getPrivacyPolicy()
        val metaHit = DataMaster(livePayload, subscription, appVersion, privacy)
        val scope = viewModel.viewModelScope
        val dispatcher = Dispatchers.IO
        // Runs in its own coroutine, so saveAll and onComplete below can finish before the master
        // data is saved.
        scope.launch(dispatcher) { viewModel.fetchMasterData(metaHit) }
    }

    dao.saveAll(languages)
    onComplete()
}
