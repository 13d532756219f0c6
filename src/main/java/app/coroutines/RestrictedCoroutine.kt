/*
 * Does the same two-step run of block as the contextual variant. It is built on
 * RestrictedContinuationImpl, and its context is always EmptyCoroutineContext. Construction fails
 * unless the completion carries that same empty context.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
class RestrictedCoroutine<S>(
    @JvmField val receiver: S,
    completion: Continuation<S>,
    @JvmField val block: Function2<S, Continuation<S>, Any?>
) : RestrictedContinuationImpl(
    completion as Continuation<Any?>
) {
    @JvmField
    var label = 0

    override val context: CoroutineContext get() = EmptyCoroutineContext

    init {
        // require throws IllegalArgumentException on failure. The test is by identity (===), so
        // only the EmptyCoroutineContext object itself passes.
        require(completion.context === EmptyCoroutineContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    /**
     * label 0 runs block with this as the continuation. label 1 returns the resumed value after
     * throwOnFailure rethrows a failed result. Any later call hits error(), which throws
     * IllegalStateException.
     */
    override fun invokeSuspend(o: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                kotlin.ResultKt.throwOnFailure(o)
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
