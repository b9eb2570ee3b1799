package app.login.handlers

import com.bradano.R
import com.bradano.login.activities.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run once the splash screen is created when it has no link to follow: hands on to the first
 * screen, as the plain splash path does.
 */
class SplashLaunchCoroutine(
    private val activity: SplashActivity,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SplashActionLambda(activity, 1).invoke()
    }
}

/** The splash image could not be loaded: the bundled splash shows instead. */
suspend fun splashImageCoroutine(activity: SplashActivity) {
    activity.binding.avatarImage.setImageResource(R.drawable.default_splash)
}
