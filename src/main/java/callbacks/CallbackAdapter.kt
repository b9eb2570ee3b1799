/*
 * Decides where the splash screen goes once the Branch session starts. It reads the referring
 * parameters from the Branch singleton and ignores the universal object and link properties it is
 * given.
 */
package callbacks

import app.login.handlers.SplashActionLambda
import app.login.handlers.SplashNavigationLambda
import com.bradano.login.activities.SplashActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlin.jvm.internal.Ref

/**
 * The splash screen's Branch session callback: after the splash delay it hands on with the
 * clicked Branch link's values, else with the intent's link, else to the first screen.
 */
class CallbackAdapter(private val activity: SplashActivity, private val kind: Int) :
    Branch.BranchUniversalReferralInitListener {

    override fun onInitFinished(
        branchUniversalObject: BranchUniversalObject?,
        linkProperties: LinkProperties?,
        error: BranchError?,
    ) {
        val params = Branch.getInstance()?.latestReferringParams
        // The link values are used only when there is no error and Branch marks the session as
        // coming from a clicked link. A missing key gives an empty string from optString.
        if (error == null && params != null && params.optBoolean("+clicked_branch_link")) {
            // Each value is wrapped in a Ref.ObjectRef holder, and SplashNavigationLambda receives
            // the holders rather than the strings.
            val langId = Ref.ObjectRef<String>().apply { element = params.optString("langId") }
            val artId = Ref.ObjectRef<String>().apply { element = params.optString("artId") }
            val premCt = Ref.ObjectRef<String>().apply { element = params.optString("prmc") }
            val page = Ref.ObjectRef<String>().apply { element = params.optString("open") }
            activity.launchAfterDelay(SplashNavigationLambda(activity, langId, artId, premCt, page, 0))
        } else if (activity.intent?.data != null) {
            activity.launchAfterDelay(SplashActionLambda(activity, 0))
        } else {
            activity.launchAfterDelay(SplashActionLambda(activity, 1))
        }
    }
}
