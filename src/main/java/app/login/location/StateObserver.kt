/*
 * Reacts to the language list (type 0) and the state list (any other type) for
 * ChooseStateFragment. Type 0 marks a language as chosen in the view model. The other type
 * preselects the matching state and fills the adapter, or navigates onward when the list is empty.
 */
package app.login.location

import androidx.lifecycle.Observer
import app.util.AppUtils
import com.bradano.models.masterHit.Language
import com.bradano.models.masterHit.State

class StateObserver(private val fragment: ChooseStateFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> fragment.run {
                (value as List<Language>?)?.apply {
                    if (isNotEmpty()) {
                        // Coming from splash, nothing is selected automatically.
                        if (!activity.fromSplash) {
                            // Searches the current live data value, not the list passed to this
                            // observer.
                            val languages = viewModel.languagesLiveData.value as List<Language>?
                            // Prefer the first selected language, else the saved language id, else the first item
                            val index = languages?.run {
                                var selectedIndex = indexOfFirst { it.isSelected }
                                if (selectedIndex < 0)
                                    selectedIndex = indexOfFirst { it.id.equals(AppUtils.getLanguageId2()) }
                                selectedIndex
                            } ?: 0
                            // When neither search matches, both give -1 and the call receives 0.
                            // When the live value is null, the elvis operator also gives 0.
                            viewModel.onLanguageSelected(index.coerceAtLeast(0))
                        }
                    }
                }
            }
            else -> fragment.run {
                (value as List<State>?)?.apply {
                    if (isNotEmpty()) {
                        for (item in this) {
                            // The comparison ignores case and surrounding spaces, so " goa "
                            // matches "Goa". Every matching item is marked, not just the first.
                            if (item.state_name.trim()
                                    .equals(
                                        AppUtils.getLanguageName().trim()
                                        , true
                                    )
                            ) item.isSelected = true
                        }
                        genericAdapter.replaceItems(this)
                    } else {
                        // The first empty list only sets the flag. Later empty lists, or the first
                        // one when the flag was already set, navigate with next false.
                        if (initialized)
                            navigateToFragment(false)
                        initialized = true
                    }
                }
            }
        }
    }
}
