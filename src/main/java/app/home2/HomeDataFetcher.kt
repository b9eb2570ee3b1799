/*
 * Saves the home section list through the repository under the home-data endpoint key, tagged with
 * the current home-data detector version.
 */
package app.home2

import app.util.AppUtils
import com.bradano.models.home.DataHome

suspend fun homeDataFetcher(
    viewModel: HomeViewModel,
    homeDataList: List<DataHome?>
) {

    viewModel.repository.saveData(
        "https://app.portal.example/data_model/articles/get_home_data",
        AppUtils.getChangeDetectorData()?.homeDataDetectorVersion,
        homeDataList
    )

}
