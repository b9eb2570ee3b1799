package app.login.handlers

import F2.w_2
import Q2.b_2
import V2.f_2
import W2.h_2
import androidx.lifecycle.lifecycleScope
import com.bradano.login.activities.SplashActivity
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class SplashImageListener(
    private val activity: SplashActivity,
) : f_2<Any> {
    override fun e(
        exception: w_2?,
        model: Any,
        target: h_2<Any>,
    ) {
        // Launched on Main in the activity's lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            splashImageCoroutine(activity)
        }
    }

    override fun b(resource: Any) {
        val gif = resource as b_2
        // Play the animation only once and get notified when it ends.
        gif.g = 1
        val callback = SplashAnimationCallback(activity, 0)
        // Created on first use; add keeps callbacks already registered.
        if (gif.o == null) {
            gif.o = ArrayList()
        }
        gif.o.add(callback)
    }
}
