/*
 * Observes a list of languages and, when it is non-empty, marks the one whose id equals languageId
 * as selected, copies its settings into AppUtils, records the language in analytics and resets the
 * stored home data size. It then asks the host activity's view model to save the selection through
 * a LanguageSaveCallback. With kind 0 the host is treated as a BranchDeferredLinkActivity and the
 * callback gets 1; with any other kind the host is treated as a DeepLinkActivity and the callback
 * gets 2. A null or empty list does nothing.
 */
package app.login.handlers

import android.text.TextUtils
import androidx.lifecycle.K_2
import app.callbacks.LanguageSaveCallback
import app.core.PreferenceStore
import app.util.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradano.login.activities.BranchDeferredLinkActivity
import com.bradano.login.activities.DeepLinkActivity
import com.bradano.models.masterHit.Language
import app.task.k_2

internal class LanguageSelectObserver(
    private val languageId: String,
    private val host: k_2,
    private val source: String,
    private val tag: String,
    private val kind: Int,
) : K_2<Any?> {
    override fun b(value: Any?) {
        when (kind) {
            0 -> {
                val languages = value as List<Language>?
                val activity = host as BranchDeferredLinkActivity
                if (!languages.isNullOrEmpty()) {
                    // Flags and settings are applied first, so the list handed to
                    // saveSelectedLanguage already carries the updated isSelected values.
                    applySelectedLanguage(activity, languages)
                    activity.viewModel.saveSelectedLanguage(
                        languageId,
                        languages,
                        LanguageSaveCallback(languageId, activity, source, tag, 1),
                    )
                }
            }

            else -> {
                val languages = value as List<Language>?
                val activity = host as DeepLinkActivity
                if (!languages.isNullOrEmpty()) {
                    applySelectedLanguage(activity, languages)
                    activity.viewModel.saveSelectedLanguage(
                        languageId,
                        languages,
                        LanguageSaveCallback(languageId, activity, source, tag, 2),
                    )
                }
            }
        }
    }

    // Marks the matching language as selected, stores its settings and resets the cached home data size.
    private fun applySelectedLanguage(activity: k_2, languages: List<Language>) {
        for (language in languages) {
            // Example: with languageId "2" and ids 1, 2, 3, only id 2 becomes selected and ids 1
            // and 3 are set false; if no id matches, all are unselected and no AppUtils setter
            // runs, though the analytics and reset below still do.
            if (language.id == languageId) {
                language.isSelected = true
                AppUtils.setLanguageName(activity, language.lang_name)
                AppUtils.setEnglishLanguageName(language.elang_name)
                AppUtils.setCitizenConnect(language.citizen_connect)
                AppUtils.setLanguageLogo(language.lang_logo)
                // A null or empty dark_logo is stored as an empty string; policies and
                // term_and_condition below get the same treatment.
                AppUtils.setDarkLogo(if (!TextUtils.isEmpty(language.dark_logo)) language.dark_logo else "")
                AppUtils.setAppLabel(language.app_label)
                AppUtils.setAds(language.ads)
                AppUtils.setChatbot(language.chatbot)
                AppUtils.setPolicies(if (!TextUtils.isEmpty(language.policies)) language.policies else "")
                AppUtils.setTermsAndConditions(
                    if (!TextUtils.isEmpty(language.term_and_condition)) language.term_and_condition else "",
                )
                AppUtils.setPublisherId(language.id, language.publisher_id_android)
                // Skips the reset below so the matched language keeps isSelected true.
                continue
            }
            language.isSelected = false
        }
        val analytics: FirebaseAnalytics = k5.a_2.a()
        analytics.setUserProperty("language", AppUtils.getSelectedLanguage())
        Xa.e_2.f().m("language", AppUtils.getSelectedLanguage())
        // Creates the shared PreferenceStore if nothing has set it yet.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val store = PreferenceStore.instance
        // Puts 0 under the home_data_size key.
        store?.put(0, "home_data_size")
    }
}
