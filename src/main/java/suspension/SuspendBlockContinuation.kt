package suspension

import blocks.SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs [block] with [receiver] when first resumed and hands its result to [completion]; a block
 * that suspends resumes the completion itself later.
 */
open class SuspendBlockContinuation(
    private val block: SuspendBlock,
    @Suppress("UNCHECKED_CAST") private val completion: Continuation<Any?>,
    private val receiver: Any?,
    override val context: CoroutineContext
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching {
            result.getOrThrow()
            block.invoke(receiver, completion)
        }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }
}

/** The continuation of a block whose completion has no context. */
@Suppress("UNCHECKED_CAST")
class EmptyContextContinuation(block: SuspendBlock, completion: Continuation<*>, receiver: Any?) :
    SuspendBlockContinuation(block, completion as Continuation<Any?>, receiver, EmptyCoroutineContext)

/** The continuation of a block whose completion carries [context]. */
@Suppress("UNCHECKED_CAST")
class ContextContinuation(completion: Continuation<*>, context: CoroutineContext, block: SuspendBlock, receiver: Any?) :
    SuspendBlockContinuation(block, completion as Continuation<Any?>, receiver, context)
