/*
 * Turns a finished network response into updates for one of several owners, chosen by the branch
 * number fixed at construction. Each branch casts the three invoke arguments to a Boolean status,
 * a nullable message and a nullable data string, and logs the response timing. All branches but 1
 * decrypt the data with AES into JSON and fall back to parsing the raw body when that throws. The
 * parsed "status" flag then picks between the success path, which updates views, view models or
 * stored user data, and a path that shows the server's message. The owner is cast to the type its
 * branch expects, so branch and owner must be paired correctly when the handler is built.
 */
package app.error

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.crypto.AppUtils as CryptoUtils
import app.databinding.BaseFormBinding2
import app.repository.HomeRepository
import changedetector.updateVersion
import app.home5.DataLoadCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import trackselection.ListenerAdapter
import connection.ConnectionListener
import app.home5.GlideListener
import app.home5.HomeViewModel
import app.home5.HomeViewModel2
import app.home5.MasterHitFetcher
import app.home5.fetchMasterData
import app.network.UiDispatcher as AuthCodeHandler
import app.events.EventBus as UiThread
import app.util.AppUtils
import app.util.LabelItem
import app.util.MessageResult
import citizen.CitizenViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.bradano.citizen_connect.models.SubmitFeedbacksResponse
import com.bradano.home.activities.MainActivity
import com.bradano.login.workers.SplashDownloader
import com.bradano.models.masterHit.MasterApi
import com.bradano.models.profile.UserDetails
import com.bradano.models.version.VersionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

// Handles an API result (status, message, encrypted data); branch selects the screen it belongs to.
class ResponseHandler(
    val response: Response<String>,
    val owner: Any,
    val branch: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes branch 0, so the handler routes to the sign-up flow with the fragment as owner, as
     * ResponseCollector builds it.
     */
    constructor(signUpFragment: SignUpFragment, response: Response<String>) : this(response, signUpFragment, 0)

    /**
     * Always returns Unit; results are delivered only through side effects on the owner. The casts
     * of param1 to Boolean throw when it is null or not a Boolean, and those casts sit outside
     * every try block.
     */
    override fun invoke(
        param1: Any?,
        param2: Any?,
        param3: Any?
    ): Any? {
        // Owner types by branch: 0 SignUpFragment, 1 CitizenViewModel, 2 MainActivity, 3
        // HomeViewModel, 4 HomeViewModel2, and any other number SplashDownloader.
        when (branch) {
            0 -> {
                val requestStatus = param1 as Boolean
                val message = param2 as String?
                val data2 = param3 as String?
                var isError = false
                val signUpFragment = owner as SignUpFragment
                // Closed before any parsing, so the dialog goes away on success and failure alike;
                // the ?. skips a null dialog.
                signUpFragment.progressDialog?.dismiss()
                val timeInterval2 = AppUtils.formatResponseTiming(response)
                Log.d("ResponseTime",timeInterval2)

                // A false status or a null data string skips parsing entirely and ends in the
                // generic snackbar.
                if (requestStatus && data2 != null) {

                    var jsonObject = JSONObject()

                    try {

                        // Decrypts with the derived key and IV; if either the decryption or the
                        // JSON parse throws, the raw body is tried as plain JSON instead.
                        jsonObject =
                            JSONObject(
                                CryptoUtils.decryptAes(
                                    data2,
                                    CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                                )
                            )

                    } catch (t2: Exception) {
                        try {
                            // body()!! throws on a null body, which lands in the inner catch and
                            // marks the response as an error.
                            jsonObject = JSONObject(response.body()!!)
                        } catch (t: Exception) {
                            isError = true
                        }
                    }

                    if (!isError) {
                        try {
                            // A missing or non-boolean "status" throws, and the catch below turns
                            // that into the snackbar.
                            val status = jsonObject.getBoolean("status")

                            if (status) {

                                // Set before the reads below, so if a later read throws, "from"
                                // stays "mobile" even though the snackbar is shown instead of the
                                // OTP screen.
                                signUpFragment.getSignUpActivity().from = "mobile"

                                Log.d("jsonrespone", jsonObject.toString())
                                // Throws when the binding is null or is not a BaseFormBinding2;
                                // the error is caught and reported as the snackbar.
                                val emailId =
                                    (signUpFragment.binding!! as BaseFormBinding2).mobileEt.text.toString()
                                // Reads data.is_registered as a string; a missing "data" object or
                                // key throws and blocks the OTP screen.
                                val isRegistered =
                                    jsonObject.getJSONObject("data").getString("is_registered")
                                signUpFragment.trackLoginSource(emailId, isRegistered)
                                // Opened last, so the OTP screen only appears after both tracking
                                // values were read.
                                SignUpFragment.openOtpScreen(signUpFragment)


                            } else {
                                val message = jsonObject.getString("message")
                                // A server-side failure shows the server's own message through the
                                // event bus instead of the generic snackbar.
                                UiThread.post(VerifyUiUpdate(true, signUpFragment, message, true))

                            }
                        } catch (e: Exception) {
                            isError = true
                        }
                    }
                } else {
                    isError = true
                }

                // The localized text is looked up by the key "something_went_wrong" for the
                // fragment's activity.
                if (isError) {
                    AppUtils.showSnackbar(
                        signUpFragment.requireActivity(),
                        AppUtils.getLabel(signUpFragment.requireActivity(), "something_went_wrong")
                    )
                }

            }
            // Reads the raw response body as JSON; the third argument is only checked for null and
            // is never decrypted or parsed.
            1 -> {
                val apiStatus = param1 as Boolean
                val apiMessage = param2 as String?
                val signature = param3 as String?

                val timeInterval2 = AppUtils.formatResponseTiming(response)
                Log.d("ResponseTime",timeInterval2)

                var citizenViewModel = owner as CitizenViewModel
                // A false status or a null third argument leads to showNoArticle instead of
                // parsing.
                if (apiStatus && signature != null) {

                    // The message is launched on viewModelScope before parsing, so it is shown
                    // even when parsing later fails.
                    citizenViewModel.viewModelScope.launch {
                        citizenViewModel.showMessage(apiMessage)
                    }


                    try {
                        // body()!! throws on a null body, and the catch below turns that into
                        // showError.
                        val json = JSONObject(response.body()!!)

                        Log.d("CitizenDetailsViewModel", json.toString())

                        val status = json.getBoolean("status")

                        // Both outcomes post the same parsed SubmitFeedbacksResponse, so observers
                        // of submitState read the status from the object itself.
                        if (status) {
                            citizenViewModel.submitState.postValue(
                                Gson().fromJson(
                                    json.toString(),
                                    SubmitFeedbacksResponse::class.java
                                )
                            )
                        } else {
                            citizenViewModel.submitState.postValue(
                                Gson().fromJson(
                                    json.toString(),
                                    SubmitFeedbacksResponse::class.java
                                )
                            )
                        }

                    } catch (e: Exception) {
                        // Reached on a null body, a missing "status" or a Gson failure.
                        citizenViewModel.viewModelScope.launch {
                            citizenViewModel.showError()
                        }
                    }
                } else {
                    citizenViewModel.viewModelScope.launch {
                        citizenViewModel.showNoArticle()
                    }
                }

            }
            2 -> {
                // Every path through this branch ends with loadHomeData being called at least
                // once, either inside the try or by the isError fallback at the end.
                val mainActivity = owner as MainActivity
                val requestStatus = param1 as Boolean
                val message = param2 as String?
                val data2 = param3 as String?
                var isError = false
                // Records that loadHomeData has run, so the catch below does not request a second
                // load.
                var homeDataLoaded = false

                val timeInterval2 = AppUtils.formatResponseTiming(response)
                Log.d("ResponseTime",timeInterval2)

                if (requestStatus && data2 != null) {

                    var jsonObject = JSONObject()

                    try {

                        jsonObject =
                            JSONObject(
                                CryptoUtils.decryptAes(
                                    data2,
                                    CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                                )
                            )

                    } catch (t2: Exception) {
                        try {
                            jsonObject = JSONObject(response.body()!!)
                        } catch (t: Exception) {
                            isError = true
                        }
                    }

                    if (!isError) {
                        try {
                            Log.d("jsonmyprofile", jsonObject.toString())

                            if (jsonObject.getBoolean("status")) {

                                val data = jsonObject.getJSONObject("data")

                                val userDetails = Gson().fromJson(
                                    data.toString(),
                                    UserDetails::class.java
                                )

                                // The parsed user details are persisted before the header refresh
                                // and before the billing setup uses the plan.
                                AppUtils.saveUserDetails(userDetails)

                                mainActivity.updateUserHeader()


                                // For example, a plan with payment_status "1" and payment_gateway
                                // "GOOGLE_PAY" gives true; status "3", an empty status, another
                                // gateway or a null plan gives false.
                                val SHOW_ADS_PAYMENT = userDetails.user_plan != null && !TextUtils.isEmpty(
                                    userDetails.user_plan?.payment_status
                                ) && userDetails.user_plan?.payment_status != "3" && !TextUtils.isEmpty(
                                    userDetails.user_plan?.payment_gateway
                                ) && userDetails.user_plan?.payment_gateway == "GOOGLE_PAY"

                                if (SHOW_ADS_PAYMENT) {
                                    val userPlan = userDetails.user_plan
                                    // Without a network connection the billing client is not
                                    // created, and nothing here retries the connection later.
                                    if (AppUtils.isNetworkConnected(mainActivity)) {

                                        // Connect the billing client for the Google Play subscription
                                        val billingBuilder = BillingClient.newBuilder(mainActivity)
                                        billingBuilder.setListener(ListenerAdapter(24))
                                        // BillingClient requires pending purchases to be enabled
                                        // before build(), so this call must come before the build
                                        // step.
                                        billingBuilder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                                        val billingClient = billingBuilder.build()
                                        // Stored on the activity so the client stays referenced
                                        // after this handler returns.
                                        mainActivity.updateTask = billingClient
                                        billingClient.startConnection(
                                            ConnectionListener(billingClient, 24, userPlan, mainActivity)
                                        )

                                    }
                                }

                                // Both arms load home data. The digits check keeps the conversion
                                // from failing on non-digit text, and a digit string beyond Int
                                // range gives null.
                                if (!TextUtils.isEmpty(userDetails.user_bookmarks)
                                    && TextUtils.isDigitsOnly(userDetails.user_bookmarks)
                                ) {
                                    val bookmarkCount = userDetails.user_bookmarks!!.toIntOrNull()
                                    mainActivity.loadHomeData()

                                } else {
                                    mainActivity.loadHomeData()
                                }

                            } else {
                                // A false status still loads home data, just without saving user
                                // details or starting billing.
                                mainActivity.loadHomeData()

                            }
                            homeDataLoaded = true

                            // The flag true is used for the main activity; the splash branch
                            // passes false.
                            val authCodeHandler = AuthCodeHandler(true, mainActivity)
                            val authCode =
                                if (jsonObject.has("auth_code")) jsonObject.getString("auth_code") else ""
                            val message = jsonObject.getString("message")
                            authCodeHandler.postToUiThread(authCode, message)
                        } catch (e: Exception) {
                            // A throw after loadHomeData already ran, such as a missing
                            // "message", does not load home data a second time.
                            if (!homeDataLoaded) isError = true
                        }
                    }

                } else {
                    isError = true
                }

                if (isError) {
                    // Fallback load for a failed status, null data, or undecryptable and
                    // unparseable content.
                    mainActivity.loadHomeData()
                }
            }
            3 -> {
                val requestStatus = param1 as Boolean
                val message = param2 as String?
                val data2 = param3 as String?
                var isError = false
                val timeInterval2 = AppUtils.formatResponseTiming(response)
                Log.d("ResponseTime",timeInterval2)
                // Unlike the other branches, this one reports a false status or null data as
                // "no_data_found" and keeps "something_went_wrong" for parse failures.
                var viewModel = owner as HomeViewModel

                if (requestStatus && data2 != null) {
                    var jsonObject = JSONObject()

                    try {

                        jsonObject =
                            JSONObject(
                                CryptoUtils.decryptAes(
                                    data2,
                                    CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                                )
                            )

                    } catch (t2: Exception) {
                        try {
                            // A null body throws here as well, which sets isError and leads to the
                            // "something_went_wrong" label further down.
                            jsonObject = JSONObject(response.body()!!)
                        } catch (t: Exception) {
                            isError = true
                        }
                    }

                    if (!isError) {
                        try {
                            val timeInterval2 = AppUtils.formatResponseTiming(response)
                            Log.d("ResponseTime",timeInterval2)

                            val status = jsonObject.getBoolean("status")

                            if (status) {

                                val masterApi = Gson().fromJson(
                                    jsonObject.toString(),
                                    MasterApi::class.java
                                )

                                // Languages are posted right away, before the background
                                // master-data work starts.
                                viewModel.languages.postValue(masterApi.data.language)
                                // A null or empty enable_subscription is stored as "", so the
                                // saved value is never null.
                                AppUtils.saveEnableSubscription(
                                    if (!TextUtils.isEmpty(masterApi.data.enable_subscription)
                                    ) masterApi.data.enable_subscription else ""
                                )

                                val data = masterApi.data

                                // MasterHitFetcher is built and invoked on the IO dispatcher
                                // inside viewModelScope, so it is tied to the view model's
                                // lifetime.
                                viewModel.viewModelScope.launch((Dispatchers.IO)) {
                                    MasterHitFetcher(viewModel, data)()
                                }

                                // On success the view model receives the outer message passed to
                                // invoke, not the "message" field from the JSON.
                                viewModel.send(MessageResult(message))

                            } else {
                                // On a false status the JSON's own message is sent as a LabelItem;
                                // a missing "message" throws and becomes the generic label.
                                val message = jsonObject.getString("message")
                                viewModel.send(
                                    LabelItem(
                                        message
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            isError = true
                        }
                    }

                    if (isError) {
                        val getLabel = AppUtils.getLabel(viewModel.context, "something_went_wrong")
                        viewModel.send(LabelItem(getLabel))
                    }
                } else {
                    val getLabel = AppUtils.getLabel(viewModel.context, "no_data_found")
                    viewModel.send(LabelItem(getLabel))
                }
            }
            4 -> {
                val status = param1 as Boolean
                val message = param2 as String?
                val data2 = param3 as String?
                var isError = false
                val apiStatus2 = status
                val timeInterval2 = AppUtils.formatResponseTiming(response)

                // A false status, null data or any parse failure in this branch ends in the
                // "something_went_wrong" label.
                val homeViewModel2 = owner as HomeViewModel2
                Log.d("ResponseTime",timeInterval2)

                if (apiStatus2 && data2 != null) {

                    // The outer message is sent before decryption, so it reaches the view model
                    // even when the generic error label follows.
                    homeViewModel2.send(MessageResult(message))

                    var jsonObject = JSONObject()

                    try {

                        jsonObject =
                            JSONObject(
                                CryptoUtils.decryptAes(
                                    data2,
                                    CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                                )
                            )

                    } catch (t2: Exception) {
                        try {
                            jsonObject = JSONObject(response.body()!!)
                        } catch (t: Exception) {
                            isError = true
                        }
                    }

                    if (!isError) {
                        try {
                            val status = jsonObject.getBoolean("status")
                            if (status) {

                                val masterApi = Gson().fromJson(
                                    jsonObject.toString(),
                                    MasterApi::class.java
                                )

                                // An initialized view model refreshes its master data through a
                                // coroutine with a DataLoadCallback; an uninitialized one only
                                // receives the language list.
                                if (homeViewModel2.initialized) {
                                    val arrayList = masterApi.data
                                    val loadCallback = DataLoadCallback(
                                        homeViewModel2,
                                        4,
                                    )
                                    homeViewModel2.viewModelScope.launch {
                                        homeViewModel2.refreshMaster(
                                            homeViewModel2,
                                            arrayList,
                                            loadCallback = loadCallback
                                        )
                                    }
                                } else
                                    homeViewModel2.languagesLiveData.postValue(masterApi.data.language)

                                // As in branch 3, a null or empty enable_subscription is saved as
                                // "".
                                AppUtils.saveEnableSubscription(
                                    if (!TextUtils.isEmpty(masterApi.data.enable_subscription)
                                    ) masterApi.data.enable_subscription else ""
                                )

                                val data = masterApi.data
                                // fetchMasterData runs on the IO dispatcher in both the
                                // initialized and uninitialized cases.
                                homeViewModel2.viewModelScope.launch((Dispatchers.IO)) {
                                    homeViewModel2.fetchMasterData(data)
                                }

                            } else {
                                val message = jsonObject.getString("message")
                                homeViewModel2.send(
                                    LabelItem(
                                        message
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            isError = true
                        }
                    }
                } else {
                    isError = true
                }

                if (isError) {
                    val getLabel =
                        AppUtils.getLabel(homeViewModel2.context, "something_went_wrong")
                    homeViewModel2.send(LabelItem(getLabel))
                }
            }
            else -> {
                // This branch has no else arm: a false status or null data does nothing at all,
                // with no message and no saved data.
                val requestStatus = param1 as Boolean
                val apiMessage = param2 as String?
                val data2 = param3 as String?

                val timeInterval2 = AppUtils.formatResponseTiming(response)
                Log.d("ResponseTime",timeInterval2)

                if (requestStatus && data2 != null) {

                    var json = JSONObject()
                    var isError = false

                    try {

                        json = JSONObject(
                            CryptoUtils.decryptAes(
                                data2,
                                CryptoUtils.deriveKey(), CryptoUtils.deriveIv()
                            )
                        )

                    } catch (t2: Exception) {
                        try {
                            json = JSONObject(response.body()!!)
                        } catch (t: Exception) {
                            t.printStackTrace()
                            isError = true
                        }
                    }

                    if (!isError) {
                        try {

                            val status = json.getBoolean("status")
                            // The owner cast sits inside the try, so a wrong owner type is only
                            // printed as a stack trace, not thrown.
                            val splashDownloader = owner as SplashDownloader
                            if (status) {

                                val versionResponse = Gson().fromJson(
                                    json.toString(),
                                    VersionResponse::class.java
                                )

                                val version = versionResponse.data

                                val homeRepository = HomeRepository(
                                    splashDownloader.context
                                )
                                // The version update runs on GlobalScope, so it is not tied to any
                                // screen or view model and continues after this call returns.
                                GlobalScope.launch((Dispatchers.IO)) {
                                    updateVersion(homeRepository, version)
                                }

                                // Version fields are copied onto the stored user and saved
                                // together below.
                                val user = AppUtils.getUser()


                                user.appId = versionResponse.data.app_id
                                user.version = versionResponse.data.version
                                user.minVersion = versionResponse.data.min_version
                                user.forceUpdate = versionResponse.data.force_update
                                user.breakTo = versionResponse.data.break_to
                                user.breakFrom = versionResponse.data.break_from

                                // Only entries whose is_active equals "1" are kept; for example,
                                // active flags "0", "1", "1" keep the last two, and the first of
                                // them becomes the enabled splash.
                                val splashList =
                                    versionResponse.data.splash.filter {
                                        it.is_active.equals("1")
                                    }

                                val activeSplash = splashList.toMutableList()

                                if (activeSplash.isEmpty().not()) {
                                    // When no entry is active, enabledSplash is not reset, so any
                                    // splash saved earlier stays in place.
                                    user.enabledSplash = activeSplash[0]


                                    val url =
                                        user.enabledSplash?.splash_url


                                    if (url != null) {
                                        // downloadOnly fetches the image into Glide's cache
                                        // without displaying it, and submit() starts the download
                                        // without waiting for it.
                                        val requestBuilder =
                                            Glide.with(splashDownloader.context)
                                                .downloadOnly()
                                                .load(url)
                                                .listener(GlideListener(1))


                                        requestBuilder.submit()
                                    }
                                }

                                // The user is saved whether or not a splash was found or its
                                // download has finished.
                                AppUtils.saveUser(user)

                            }
                            // The auth code and message are posted for both true and false status,
                            // but only when the downloader's context is an Activity.
                            val context = splashDownloader.context
                            if (context is Activity) {

                                val authCodeHandler = AuthCodeHandler(false, context)
                                val authCode =
                                    if (json.has("auth_code")) json.getString("auth_code") else ""

                                val message =
                                    json.getString("message")
                                authCodeHandler.postToUiThread(authCode, message)
                            }

                        } catch (e2: Exception) {
                            // Failures here are only printed; the splash flow shows no message to
                            // the user.
                            e2.printStackTrace()

                        }
                    }

                }
            }
        }
        // Unit satisfies the Any? return type of the function interface.
        return Unit
    }

}
