/*
 * Compares the stored live-TV cache version with the current change-detector version and passes
 * the HomeRepository.isSameVersion result to the callback. The DAO read blocks the calling thread.
 */
package app.home4

import android.util.Log
import app.details2.ResultCallback
import app.util.AppUtils
import app.repository.HomeRepository

fun checkLiveTvVersion(
    viewModel: HomeViewModel,
    callback: ResultCallback
) {

    val newVersion = AppUtils.getChangeDetectorData()?.liveTvDetectorVersion

    val oldVersion = viewModel.repository.cacheResponseDao
        .getStoredVersion("https://app.mediahub.example/data_model/master_hit/get_live_tv")

    Log.d("HOmeStoredVersionDB", oldVersion ?: "null")

    val isSame =
        HomeRepository.isSameVersion(oldVersion, newVersion)

    callback.invoke(isSame)
}
