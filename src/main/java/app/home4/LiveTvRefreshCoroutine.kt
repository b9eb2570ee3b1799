/*
 * Saves the given live-TV items in the repository cache, tagged with the current change-detector
 * version, which may be null.
 */
package app.home4

import app.util.AppUtils

fun refreshLiveTv(
    viewModel: HomeViewModel,
    items: List<Any?>
) {
    val version = AppUtils.getChangeDetectorData()?.liveTvDetectorVersion

    viewModel.repository.saveData(
        "https://app.mediahub.example/data_model/master_hit/get_live_tv",
        version,
        items
    )
}
