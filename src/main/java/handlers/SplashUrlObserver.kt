package handlers

import android.util.Log
import androidx.lifecycle.Observer

/** Notes each splash image URL that the splash view model publishes. */
class SplashUrlObserver : Observer<String> {
    override fun onChanged(value: String) {
        Log.d("SplashActivity", "splash image url: $value")
    }
}
