package app.ui.host

import android.content.ContextWrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

import androidx.activity.OnBackPressedDispatcherOwner

// 依次从 LocalHost、视图树和 Context 链中查找 OnBackPressedDispatcherOwner，找不到时返回 null。

object HostResolver {
    val LocalHost: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> = compositionLocalOf(defaultFactory = NullLambda)

    @Composable
    fun resolveHost(): OnBackPressedDispatcherOwner? {
        val localHost = LocalHost.current
        // A provided host takes priority over both the view-tree and Context lookups.
        if (localHost != null) return localHost
        val view = LocalView.current
        return view.findViewTreeOnBackPressedDispatcherOwner()
            ?: run<OnBackPressedDispatcherOwner?> {
                var ctx = LocalContext.current
                // Unwraps ContextWrapper layers until an OnBackPressedDispatcherOwner is found. A
                // Context that is not a wrapper ends the search with null.
                while (ctx is ContextWrapper) {
                    if (ctx is OnBackPressedDispatcherOwner) return@run ctx
                    ctx = ctx.baseContext
                }
                null
            }
    }
}
