/*
 * Routes uncaught coroutine failures back to the screen or view model that started the work. Each
 * public constructor binds one target type to a fixed id. handleException switches on that id,
 * casts target back to that type and reacts. Most screen branches close an open progress dialog
 * and show a localized snackbar, the view model branches post an empty value, and the runner
 * branch forwards the exception. An instance must be installed in a coroutine context before the
 * coroutine machinery will call handleException.
 */
package app.error

import kotlinx.coroutines.CoroutineExceptionHandler
import app.details.listeners.DetailsVisibilityUpdater
import app.base.CoroutineRunner
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.ErrorResult
import app.details2.MySubscriptionViewModel
import app.details2.SubscriptionStateViewModel
import app.home.HomeFragment
import app.events.EventBus
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.profile.EmailVerifyActivity
import obvetro.EventHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorHandler: AbstractCoroutineContextElement, CoroutineExceptionHandler {
    // Selects which kind of target the error is reported to.
    val id: Int
    /**
     * The object that receives the failure. Its runtime type always matches the id set by the same
     * constructor, which is why the casts in handleException succeed.
     */
    val target: Any

    /**
     * Passing CoroutineExceptionHandler as the key lets a context lookup for that key find this
     * element, so failing coroutines reach handleException.
     */
    private constructor(id: Int, target: Any): super(CoroutineExceptionHandler) {
        this.id = id
        this.target = target
    }

    /**
     * Ids do not follow declaration order. For example, DetailsActivity gets 2 and
     * EmailVerifyActivity gets 9, and handleException reaches 9 through its else branch.
     */
    constructor(p: OtpVerificationFragment): this(0, p)
    constructor(p: SignUpFragment): this(1, p)
    constructor(p: CoroutineRunner): this(3, p)
    constructor(p: SubscriptionStateViewModel): this(4, p)
    constructor(p: MySubscriptionViewModel): this(5, p)
    constructor(p: HomeFragment): this(7, p)
    constructor(p: DetailsActivity): this(2, p)
    constructor(p: BookMarkFromServerActivity): this(6, p)
    constructor(p: EmailVerifyActivity): this(9, p)
    constructor(p: EventHandler): this(8, p)

    /**
     * Only the CoroutineRunner branch uses exception. Every other branch ignores both exception
     * and context and reacts the same way to any failure.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when(this.id) {
            0 -> {
                val ctx = this.target as OtpVerificationFragment
                // The dismiss is guarded so that a failure while closing the dialog is only
                // printed and the snackbar below is still shown.
                try {
                    val progressDialog = ctx.progressDialog
                    if(progressDialog != null) {
                        progressDialog.dismiss()
                    }
                } catch(throwable: Exception) {
                    throwable.printStackTrace()
                }
                // requireActivity needs the fragment to still be attached when the error arrives.
                AppUtils.showSnackbar(ctx.requireActivity(), AppUtils.getLabel(ctx.requireActivity(),"internet_off"))
            }
            1 -> {
                val ctx = this.target as SignUpFragment
                try {
                    val progressDialog = ctx.progressDialog
                    if(progressDialog != null) {
                        progressDialog.dismiss()
                    }
                } catch(throwable: Exception) {
                    throwable.printStackTrace()
                }
                AppUtils.showSnackbar(ctx.requireActivity(), AppUtils.getLabel(ctx.requireActivity(),"internet_off"))
            }
            2 -> {
                val ctx = DetailsActivity.DEFAULT_INT
                val ctx2 = this.target as DetailsActivity
                ctx2.javaClass
                try {
                    // Posts a DetailsVisibilityUpdater built with false on the event bus. It is
                    // guarded like the dialog dismissals, so the snackbar still follows.
                    EventBus.post(DetailsVisibilityUpdater(false, ctx2, 1))
                } catch(throwable: Exception) {
                    throwable.printStackTrace()
                }
                AppUtils.showSnackbar(ctx2, AppUtils.getLabel(ctx2,"something_went_wrong"))
            }
            3 -> {
                // Wraps the throwable so the runner's consumers receive the failure as a value.
                val result = ErrorResult(exception)
                (this.target as CoroutineRunner).emit(result)
            }
            4 -> {
                val ctx = this.target as SubscriptionStateViewModel
                val _state = ctx.state
                val label = AppUtils.getLabel(ctx.context, "something_went_wrong")
                val result = EmptyOptionalValue()
                // Observers of state receive an EmptyOptionalValue in place of a loaded value.
                _state.postValue(result)
            }
            5 -> {
                val ctx = this.target as MySubscriptionViewModel
                val _result = ctx.result
                val label = AppUtils.getLabel(ctx.context, "something_went_wrong")
                val result = EmptyOptionalValue()
                // Same reaction as id 4, published through result instead of state.
                _result.postValue(result)
            }
            6 -> {
                val ctx = this.target as BookMarkFromServerActivity
                try {
                    val progressDialog = ctx.progressDialog
                    if(progressDialog != null) {
                        progressDialog.dismiss()
                    }
                } catch(throwable: Exception) {
                    throwable.printStackTrace()
                }
                AppUtils.showSnackbar(ctx, AppUtils.getLabel(ctx,"internet_off"))
            }
            7 -> {
                val ctx = this.target as HomeFragment
                // This branch closes no dialog and only shows the internet_off snackbar.
                AppUtils.showSnackbar(ctx.requireActivity(), AppUtils.getLabel(ctx.requireActivity(),"internet_off"))
            }
            8 -> {
                (this.target as EventHandler).javaClass
            }
            else -> {
                // Reached only for id 9, because the private constructor limits ids to the values
                // the public constructors pass.
                val ctx = this.target as EmailVerifyActivity
                try {
                    val progressDialog = ctx.progressDialog
                    if(progressDialog != null) {
                        progressDialog.dismiss()
                    }
                } catch(throwable: Exception) {
                    throwable.printStackTrace()
                }
                AppUtils.showSnackbar(ctx, AppUtils.getLabel(ctx,"internet_off"))
            }
        }
    }
}
