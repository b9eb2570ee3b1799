package app.login.location

import app.util.AppUtils
import com.bradano.models.masterHit.Language

/**
 * A language picked in ChooseLanguageFragment's list: saves it, selects it in the shared view
 * model and moves on.
 */
class DialogButtonHandler(private val fragment: ChooseLanguageFragment) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, item: Any?) {
        val language = item as Language
        AppUtils.saveLanguageLabel(language.app_label)
        AppUtils.saveLanguage(language.id, language.publisher_id_android)
        fragment.viewModel.onLanguageSelected(index as Int)
        fragment.saveLanguageAndProceed()
    }
}
