package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.home5.HomeViewModel2

/**
 * The splash screen's view model: the language loading of the onboarding model, and the URL of
 * a splash image to show.
 */
class SplashViewModel(application: Application) : HomeViewModel2(application) {
    val splashImageUrl = MutableLiveData<String>()
}
