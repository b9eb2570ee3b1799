/*
 * Passes the deep-link values held in the Ref boxes to handleDeepLink with the flag set to true;
 * both kind branches make the same call. The values are read from element when invoke runs, not
 * when the lambda is built, so any write to the refs made before that is seen.
 */
package app.login.handlers

import com.bradano.login.activities.SplashActivity
import kotlin.jvm.internal.Ref

internal class SplashNavigationLambda(
    private val activity: SplashActivity,
    private val langId: Ref.ObjectRef<String>,
    private val artId: Ref.ObjectRef<String>,
    private val premCt: Ref.ObjectRef<String>,
    private val page: Ref.ObjectRef<String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.handleDeepLink(
                    langId.element,
                    artId.element,
                    premCt.element,
                    true,
                    page.element,
                )
            }

            else -> {
                activity.handleDeepLink(
                    langId.element,
                    artId.element,
                    premCt.element,
                    true,
                    page.element,
                )
            }
        }
    }
}
