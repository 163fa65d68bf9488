@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Resumes [block] through its dispatcher in a cancellable way; a failure while starting
 * is passed to [completion].
 */
fun startCancellable(
    block: Continuation<Unit>,
    completion: Continuation<*>
): Unit = try {
    // intercepted() routes the start through the context's dispatcher, and the cancellable resume
    // lets a job that is already cancelled end the block without running it.
    block.intercepted().resumeCancellableWith(Result.success(Unit))
} catch (e: Throwable) {
    // A throw while starting is delivered to completion instead of escaping to the caller.
    completion.resumeWithException(e)
}

/**
 * Creates a coroutine from this block with [receiver] and resumes it through its dispatcher
 * in a cancellable way; a failure while starting is passed to [completion].
 */
fun <R, T> (suspend R.() -> T).startCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
): Unit = try {
    // The coroutine is built without starting it; onCancellation goes with the first cancellable
    // resume.
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeCancellableWith(Result.success(Unit), onCancellation)
} catch (e: Throwable) {
    completion.resumeWithException(e)
}
