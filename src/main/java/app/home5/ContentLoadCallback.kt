package app.home5

import androidx.lifecycle.viewModelScope
import com.bradano.models.masterHit.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * HomeViewModel's master data callbacks. Kind 0 takes VersionComparer's Boolean (master version
 * changed): changed fetches the master data again (openDeepLinkTask), unchanged reads the stored
 * languages (StoredVersionLoader, which answers kind 1). Kind 1 takes that stored list (null when
 * nothing is stored) and shows it in languages.
 */
class ContentLoadCallback(
    private val viewModel: HomeViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { openDeepLinkTask(viewModel, viewModel.context) }
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        StoredVersionLoader(viewModel, ContentLoadCallback(viewModel, 1)).invoke()
                    }
                }
            }
            else -> {
                viewModel.languages.value = (value as List<Language>?) ?: emptyList()
            }
        }
    }
}
