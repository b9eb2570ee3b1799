package app.bookmark

import android.text.TextUtils
import app.util.AppUtils
import com.bradano.models.masterHit.Language
import kotlinx.coroutines.Deferred

/**
 * Passes one language to callback. It picks the first flagged selected, else the one whose id
 * equals AppUtils.getLanguageId2(), else the first in the list. A null or empty list returns without
 * calling callback.
 */
suspend fun loadSelectedLanguage(
    callback: (Language) -> Any?,
    deferredLanguageList: Deferred<List<Language>?>,
) {
    val languageList: List<Language>? = deferredLanguageList.await()
    if (languageList.isNullOrEmpty()) return
    val itemsFiltered = languageList.filter { it.isSelected }
    if (itemsFiltered.isNotEmpty()) {
        callback.invoke(itemsFiltered[0])
    } else {
        if (!TextUtils.isEmpty(AppUtils.getLanguageId2())) {
            val selectedLanguageList: List<Language> =
                languageList.filter { it.id.equals(AppUtils.getLanguageId2()) }
            if (selectedLanguageList.isNotEmpty()) {
                // The fallback is marked selected on the list item itself, so a later call on the
                // same list takes the first branch.
                selectedLanguageList[0].isSelected = true

                callback.invoke(selectedLanguageList[0])
            } else {
                languageList[0].isSelected = true

                callback.invoke(languageList[0])
            }
        } else {
            languageList[0].isSelected = true

            callback.invoke(languageList[0])
        }
    }
}
