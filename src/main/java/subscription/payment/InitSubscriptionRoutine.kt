package subscription.payment

import Ab.p_2
import Kb.D_2
import app.util.AppUtils
import Pa.EmptyOptionalValue
import Pa.EmptyOptionalValueAlt
import Ra.ApiClient
import Ra.ResponseDispatcher
import com.bradano.subscription.activities.PaymentDetailsActivity
import hc.Q_2
import rb.f_2
import app.coroutine.i

class InitSubscriptionRoutine(
    @JvmField val activity: PaymentDetailsActivity,
    @JvmField val viewModel: SubscriptionViewModel,
    @JvmField val token: String,
    continuation: f_2,
) : i(2, continuation), p_2 {

    @JvmField
    var state = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = sb.a_2.COROUTINE_SUSPENDED
        var outcome = result
        when (state) {
            0 -> com.bumptech.glide.e_2.p(outcome)
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (state == 0) {
                if (!AppUtils.isNetworkConnected(activity)) {
                    AppUtils.getLabel(activity, "internet_off")
                    viewModel.initResult.l(EmptyOptionalValue())
                    return Unit
                }
                viewModel.initResult.l(EmptyOptionalValueAlt())
                state = 1
                outcome = ApiClient.getService(activity, "https://app.example/")
                    .initSubscription(token, this)
                if (outcome === suspended) {
                    return suspended
                }
            } else {
                com.bumptech.glide.e_2.p(outcome)
            }
            val apiResponse = outcome as Q_2
            ResponseDispatcher.dispatch(
                apiResponse,
                SubscriptionResponseHandler(apiResponse, viewModel, activity, 0),
            )
        } catch (e: Exception) {
            AppUtils.getLabel(activity, "something_went_wrong")
            viewModel.initResult.l(EmptyOptionalValue())
        }
        return Unit
    }

    override fun create(value: Any?, continuation: f_2): f_2 {
        return InitSubscriptionRoutine(activity, viewModel, token, continuation)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as D_2, p2 as f_2) as InitSubscriptionRoutine).invokeSuspend(Unit)
    }
}
