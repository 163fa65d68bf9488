/*
 * Sealed, module-internal base type for main-thread coroutine dispatchers.
 */
package app.mainthread

import kotlinx.coroutines.MainCoroutineDispatcher

internal sealed class HandlerDispatcherBase : MainCoroutineDispatcher()
