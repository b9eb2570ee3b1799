package app.home5

import com.bradano.models.masterHit.Language

/**
 * HomeViewModel2's callback for the stored languages (StoredDataLoader hands them over on the main
 * thread; null when nothing is stored). Kind 4 (ResponseHandler's master refresh) shows them in
 * languagesLiveData.
 */
class DataLoadCallback(
    private val viewModel: HomeViewModel2,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        viewModel.languagesLiveData.value = (value as List<Language>?) ?: emptyList()
    }
}
