package app.bookmark

import android.text.TextUtils
import app.util.AppUtils
import com.bradano.models.masterHit.Language
import Kb.I_2
import kotlin.jvm.internal.Ref

/**
 * Passes one language to callback. It picks the first flagged selected, else the one whose id
 * equals AppUtils.getLanguageId2(), else the first in the list. A null or empty list returns without
 * calling callback.
 */
suspend fun loadSelectedLanguage(
    callback: (Language) -> Unit,
    deferredLanguageList: Ref.ObjectRef<*>,
) {
    val languageList: List<Language>? = (deferredLanguageList.element as I_2<List<Language>>).await()
    if (languageList.isNullOrEmpty()) return
    val itemsFiltered = languageList.filter { it.isSelected }
    if (itemsFiltered.isNotEmpty()) {
        callback.invoke(itemsFiltered[0])
    } else {
        if (!TextUtils.isEmpty(AppUtils.getLanguageId2())) {
            val selectedLanguageList: List<Language> =
                languageList.filter { it.getId().equals(AppUtils.getLanguageId2()) }
            if (selectedLanguageList.isNotEmpty()) {
                // The fallback is marked selected on the list item itself, so a later call on the
                // same list takes the first branch.
                selectedLanguageList[0].setSelected(true)
                callback.invoke(selectedLanguageList[0])
            } else {
                languageList[0].setSelected(true)
                callback.invoke(languageList[0])
            }
        } else {
            languageList[0].setSelected(true)
            callback.invoke(languageList[0])
        }
    }
}
