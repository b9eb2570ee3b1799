/*
 * Checks whether the cached subscription-plan response still matches the change detector's
 * subscriptionDetectorVersion for SubscriptionViewModel. The DAO read and the callback run
 * synchronously on the caller's thread.
 */
package app.details2

import android.util.Log
import app.repository.HomeRepository
import app.util.AppUtils

fun subscriptionVersionCheck(
    viewModel: SubscriptionViewModel,
    processData: (Boolean?) -> Unit) {
    val data =  AppUtils.getChangeDetectorData()
    // Null when no change detector data is returned; isSameVersion receives it as is.
    val apiVersion = data?.subscriptionDetectorVersion
    val subscriptionDBVersion = "https://app.portal.example/data_model/subscribe/get_subscription_plans"
    val dbVersion = viewModel.repository.cacheResponseDao.getStoredVersion(subscriptionDBVersion)
        Log.d("HOmeStoredVersionDB",dbVersion.toString())
        val checkData = HomeRepository.isSameVersion(dbVersion,apiVersion)
        processData.invoke(checkData)
}
