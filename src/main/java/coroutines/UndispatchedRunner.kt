@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resumeWithException

/**
 * Runs this block with [receiver] in the current thread, without dispatching, under the
 * thread context of [completion].
 */
fun <R, T> (suspend R.() -> T).startUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // All later resumes go through cont rather than completion, so debug probes see the whole run.
    val cont = probeCoroutineCreated(completion)
    var result: Any? = null
    try {
        val context = completion.context
        // The thread context of completion is set only for the first synchronous stretch of the
        // block. The finally restores it even when the block throws.
        val oldState = updateThreadContext(context, null)
        result = try {
            startCoroutineUninterceptedOrReturn(
                receiver,
                cont
            )
        } finally {
            restoreThreadContext(context, oldState)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension completes the coroutine exceptionally instead of
        // reaching the caller.
        cont.resumeWithException(e)
        return
    }
    // A suspended block resumes cont itself later, so only an immediate result is delivered here.
    if (result !== COROUTINE_SUSPENDED) cont.resumeWith(Result.success(result as T))
}

/**
 * Runs [block] with [receiver] right away in this scope coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] when it still has to wait.
 */
fun <T, R> ScopeCoroutine<T>.undispatchedResult(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    z0()
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the throw lets a failure take the same completion path as a normal result.
        CompletedExceptionally(e)
    }
    // these two lines of code provide fast-path in the case of an immediate completion
    // of the scope coroutine and having nothing to wait for
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller suspends and the result arrives once they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // otherwise -- adapt state to the result
    return if (state is CompletedExceptionally) throw recoverStackTrace(state.cause, uCont) else state.unboxState()
}
