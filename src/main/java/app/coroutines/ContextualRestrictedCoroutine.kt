/*
 * Wraps a suspending block and its receiver as a continuation running in the given context. The
 * block's first run and any later resumption both pass through invokeSuspend, and label records
 * which step comes next.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
class ContextualRestrictedCoroutine<S>(
    completion: Continuation<S>,
    context: CoroutineContext,
    @JvmField val block: Function2<S, Continuation<S>, Any?>,
    @JvmField val receiver: S
) : ContinuationImpl(
    completion as Continuation<Any?>, context
) {
    @JvmField
    var label = 0

    /**
     * label moves 0 to 1 to 2. A third call to invokeSuspend raises an error instead of running block
     * again.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                kotlin.ResultKt.throwOnFailure(o)
                // Passing this as the continuation means a block that suspends resumes here with
                // label 1. That step hands back the resumed value.
                return block.invoke(receiver, this as Continuation<S>) // call block
            }
            1 -> {
                label = 2
                kotlin.ResultKt.throwOnFailure(o)
                return o
            }
            else -> error("This coroutine had already completed")
        }
    }
}
