/*
 * Compares the stored version of the cached subscription-plan response with the change detector's
 * subscriptionDetectorVersion. It is not a suspend function, so the DAO read and the callback run
 * on the caller's thread.
 */
package app.details2

import android.util.Log
import app.repository.HomeRepository
import app.util.AppUtils

fun storedVersionCheck(
    viewModel: MySubscriptionViewModel,
    processData: (Boolean?) -> Unit) {
    val data =  AppUtils.getChangeDetectorData()
    // Null when getChangeDetectorData returns null, and passed to isSameVersion unchanged.
    val apiVersion = data?.subscriptionDetectorVersion
    val subscriptionDBVersion = "https://app.portal.example/data_model/subscribe/get_subscription_plans"
    val dbVersion = viewModel.repository.cacheResponseDao.getStoredVersion(subscriptionDBVersion)
        Log.d("HOmeStoredVersionDB",dbVersion.toString())
        val checkData = HomeRepository.isSameVersion(dbVersion,apiVersion)
        processData.invoke(checkData)
}
