/*
 * Loads the home screen's sections from a network service and publishes them through
 * resultLiveData as Loading, Error or Success. callHomeApi checks connectivity, picks the cached
 * or the plain endpoint by tag, then in the response callback decrypts the payload with
 * CryptoUtils, checks its status flag, and maps the JSON to HomeApi with Gson. The list is sorted
 * and published, and then saved through HomeRepository on the IO dispatcher: for the "home" tag,
 * per-item JSON also goes to Analytics. For other tags the list is saved under cachingKey only
 * while isShowing is true. loadHomeData separately swaps homedataflow for a flow that runs
 * homeDataBlock on IO.
 */
package com.bradano.home.activities.viewmodels

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.HomeServiceFactory
import base.BaseViewModel
import com.google.gson.Gson
import com.bradano.models.home.DataHome
import com.bradano.models.home.HomeApi
import crypto.CryptoUtils
import home.HomeDataComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import network.ResponseHelper
import org.json.JSONObject
import app.repository.HomeRepository
import utils.Analytics
import utils.MessageState
import utils.Resource
import utils.Strings

class HomeViewModel(application: Application) :
    BaseViewModel(application), DefaultLifecycleObserver {

    /**
     * Starts as a flow that emits nothing, so a collector sees no values until loadHomeData
     * replaces it. A collector already holding the old reference keeps the old flow.
     */
    var homedataflow : Flow<DataHome> = flow { }
    val resultLiveData: MutableLiveData<Resource<List<DataHome>>> = MutableLiveData()
    val pendingLiveData: MutableLiveData<Resource<List<DataHome>>> = MutableLiveData()
    private val cacheLiveData = MutableLiveData<Any>()
    private val homeCacheApiRequestBuilder = mutableMapOf<String, String>()

    /**
     * Used only from IO coroutines below, after the result has already been posted to
     * resultLiveData.
     */
    private val repository = HomeRepository(context)


    /**
     * Nothing runs here: sectionIndex is captured by the cold flow, and homeDataBlock runs again
     * on every collect.
     */
    fun loadHomeData(sectionIndex: Int) {
        homedataflow = flow { homeDataBlock(sectionIndex) }
            .flowOn(Dispatchers.IO)
    }

    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onStart(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onCleared() {
    }

    /**
     * isShowing and cachingKey matter only for tags other than "home", where they decide whether
     * and under which key the result is stored. encryptionStr is passed unchanged to the service
     * call.
     */
    @SuppressLint("SuspiciousIndentation")
    fun callHomeApi(
        isShowing: Boolean,
        encryptionStr: Map<String, String>,
        tag: String?,
        cachingKey: String,
    ) {
        try {
            // The .value assignments below are LiveData setValue calls, which must run on the main
            // thread, so dispatcher() has to be a main-thread dispatcher.
            viewModelScope.launch(dispatcher()) {
                if (tag == "home") {
                    if (Analytics.instance == null)
                        Analytics.instance = Analytics()
                    // Resets the stored count to 0 before the request, so a failed load does not
                    // leave the previous count in place.
                    Analytics.instance?.putInt(0, "home_data_size")
                }
                resultLiveData.value = Resource.Loading()
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                // A missing active network counts as disconnected, so resultLiveData ends at Error
                // and no request is made.
                val isConnected: Boolean = activeNetwork?.isConnected == true
                if (!isConnected){
                    resultLiveData.value = Resource.Error()
                    return@launch
                }
                val homeService = HomeServiceFactory.create(context)
                // Only the exact tag "home" uses the cached endpoint; any other tag, null
                // included, calls fetchHomeData.
                val call = if (tag == "home") homeService.fetchCachedHomeData(encryptionStr)
                else homeService.fetchHomeData(encryptionStr)
                // The callback's msg is not read. When status is false or data is null, only a
                // message is shown and resultLiveData stays at Loading.
                ResponseHelper.handle(call) { status, msg, data ->
                    if (status && data != null) {
                        val dataFetched: HomeApi
                        try {
                            val decryptedData =
                                CryptoUtils.decrypt(data, CryptoUtils.key(), CryptoUtils.iv())
                            val jsonObject = JSONObject(decryptedData)
                            // getBoolean throws JSONException if "status" is absent or not
                            // boolean; the catch below turns that into Error, as it does for a
                            // failed decrypt.
                            val status1 = jsonObject.getBoolean("status")
                            if (!status1) {
                                jsonObject.getString("message")
                                resultLiveData.value = Resource.Error()
                                return@handle
                            }
                            // The parsed object is serialized back to a string so Gson can map the
                            // whole body, including its data array, into HomeApi.
                            dataFetched = Gson().fromJson(jsonObject.toString(), HomeApi::class.java)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            resultLiveData.value = Resource.Error()
                            return@handle
                        }
                        
                        try {
                            try {
                                // If HomeDataComparator throws during sorting, control moves to
                                // the outer catch, which publishes the same items unsorted.
                                val data = dataFetched.data.toMutableList().sortedWith(HomeDataComparator())
                                try {
                                    // Emit Resource.Success with home data
                                    resultLiveData.value = Resource.Success(data)
                                    if (tag == "home") {
                                        if (Analytics.instance == null)
                                            Analytics.instance = Analytics()
                                        Analytics.instance?.putInt(data.size, "home_data_size")
                                        // Each item is stored as JSON under an indexed key: with
                                        // three items, home_data_size becomes 3 and the keys are
                                        // home_data0, home_data1 and home_data2.
                                        data.forEachIndexed { index, dataHome ->
                                            if (Analytics.instance == null)
                                                Analytics.instance = Analytics()
                                            Analytics.instance?.putString(
                                                "home_data${index}",
                                                Gson().toJson(dataHome)
                                            )
                                        }
                                        // Saving runs in its own IO coroutine, so observers
                                        // already have Success before the repository write starts.
                                        viewModelScope.launch(Dispatchers.IO) {
                                            repository.saveHomeData(data)
                                        }
                                    } else {
                                        // When isShowing is false, non-home results are published
                                        // but not cached.
                                        if (isShowing){
                                            viewModelScope.launch(Dispatchers.IO) {
                                                repository.saveData(cachingKey, data)
                                            }
                                        }
                                    }
                                }catch (e: java.lang.Exception){
                                    e.printStackTrace()
                                }
                            } catch (e: Exception) {
                                // Repeats the success steps (publish, analytics, save) with the
                                // list in server order.
                                try {
                                    // Sorting failed, use the data in its original order
                                    val data = dataFetched.data
                                    try {
                                        resultLiveData.value = Resource.Success(data)
                                        if (tag == "home") {
                                            if (Analytics.instance == null)
                                                Analytics.instance = Analytics()
                                            Analytics.instance?.putInt(data.size, "home_data_size")
                                            data.forEachIndexed { index, dataHome ->
                                                if (Analytics.instance == null)
                                                    Analytics.instance = Analytics()
                                                Analytics.instance?.putString(
                                                    "home_data${index}",
                                                    Gson().toJson(dataHome)
                                                )
                                            }
                                            viewModelScope.launch(Dispatchers.IO) {
                                                repository.saveHomeData(data)
                                            }
                                        }else{
                                            if (isShowing){
                                                viewModelScope.launch(Dispatchers.IO) {
                                                    repository.saveData(cachingKey, data)
                                                }
                                            }
                                        }
                                    }catch (e: java.lang.Exception){
                                        e.printStackTrace()
                                    }
                                }catch (e: java.lang.Exception){
                                    e.printStackTrace()
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // Any failure while publishing, recording analytics or launching a
                            // save is only printed, so resultLiveData keeps its last value.
                            e.printStackTrace()
                        }
                    } else {
                        // Show a generic error message when the call failed or returned no data
                        showMessage(MessageState.Error(Strings.get(context, "something_went_wrong")))
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
