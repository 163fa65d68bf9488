/*
 * Builds a main-thread coroutine dispatcher backed by an asynchronous Handler where possible. It
 * chooses by API level between Handler.createAsync, a three-argument constructor found by
 * reflection, and a plain Handler.
 */
@file:JvmName("MainHandlers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext

/**
 * Any failure while building the handler or context leaves mainDispatcher null instead of throwing
 * during initialization.
 */
private val mainDispatcher: kotlinx.coroutines.android.HandlerDispatcher? = try {
    HandlerContext(createMainHandler(Looper.getMainLooper(), async = true));
} catch (e: Throwable) {
    null
}

// Creates an asynchronous handler through reflection where the platform offers one
fun createMainHandler(looper: Looper, async: Boolean): Handler {
    // Below JELLY_BEAN, or when async is false, a normal synchronous Handler is returned.
    if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) return Handler(looper)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From P onward, the static createAsync(Looper) is invoked reflectively.
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        return method.invoke(null, looper) as Handler
    }
    var constructor: Constructor<Handler>
    try {
        constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        )
    } catch (e: java.lang.NoSuchMethodException) {
        // Without that constructor, the code falls back to a synchronous handler.
        return Handler(looper)
    }
    // Passes a null callback and true as the async flag.
    return constructor.newInstance(looper, null, true)
}
