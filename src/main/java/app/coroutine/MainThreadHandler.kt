/*
 * Looks up Handler's static createAsync method by reflection to build a Handler on the main
 * looper. When the companion object initializes, it wraps that Handler as a coroutine dispatcher.
 */
package app.coroutine

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainThreadHandler {
    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        const val ZERO = 0

        init {
            // Wraps an async main-thread handler; on any failure the result is discarded
            (kotlin.runCatching { createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
                .getOrNull())
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {

            val method =
                Handler::class.java.getDeclaredMethod(
                    /* name = */ "createAsync",
                    /* ...parameterTypes = */ Looper::class.java
                )

            // A null receiver works here because createAsync is static. A missing method or a
            // failed call throws, and the init block's runCatching absorbs that.
            return method.invoke(/* obj = */ null, /* ...args = */ looper) as Handler
        }
    }
}
