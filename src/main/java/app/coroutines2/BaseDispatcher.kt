/*
 * Serves as the base for continuation interceptors that run coroutine work: subclasses supply
 * dispatchTask, and dispatch forwards to it unless overridden. get and minusKey let this element
 * be found or removed by the plain ContinuationInterceptor key or by a polymorphic ElementKey tied
 * to it, so lookups through a subtype key still reach it.
 */
package app.coroutines2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    companion object Key : ElementKey<ContinuationInterceptor, BaseDispatcher>(
        ContinuationInterceptor,
        { it as? BaseDispatcher },
    )

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is ElementKey<*, *>) {
            // A polymorphic key matches when it is this key or shares its base key
            if (this.key === key || key.topmostKey === this.key) {
                @Suppress("UNCHECKED_CAST")
                return key.safeCast(this) as E?
            }
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor.Key === key) this as E else null
    }

    /**
     * Subclasses may override this to wrap or reroute work; by default every block goes straight
     * to dispatchTask.
     */
    public open fun dispatch(context: CoroutineContext, block: Runnable) = dispatchTask(context, block)

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is ElementKey<*, *>) {
            // Removal through a polymorphic key also requires safeCast to accept this instance, so
            // a key for an unrelated subtype leaves the element in place.
            if ((this.key === key || key.topmostKey === this.key) && key.safeCast(this) != null) {
                return EmptyCoroutineContext
            }
        } else if (ContinuationInterceptor.Key === key) {
            return EmptyCoroutineContext
        }
        return this
    }

    /**
     * Returns false only for an UnconfinedDispatcher instance, and true for every other subclass
     * unless it overrides this.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is UnconfinedDispatcher

    override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}"

    public abstract fun dispatchTask(context: CoroutineContext, block: Runnable)
}
