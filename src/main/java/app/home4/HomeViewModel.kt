package app.home4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineRunner
import app.repository.HomeRepository

class HomeViewModel(application: Application) : CoroutineRunner(application) {

    /**
     * Built once per view model from the inherited database.
     */
    val repository = HomeRepository(context)

    // LiveData for UI
    val listLiveData = MutableLiveData(emptyList<Any?>())

    override fun onCleared() {}
}
