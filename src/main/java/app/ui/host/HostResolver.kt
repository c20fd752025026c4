package app.ui.host

import android.content.ContextWrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import androidx.activity.findViewTreeOnBackPressedDispatcherOwner

import androidx.activity.OnBackPressedDispatcherOwner as D_2

// 依次从 LocalHost、视图树和 Context 链中查找 D_2，找不到时返回 null。

object HostResolver {
    val LocalHost: ProvidableCompositionLocal<D_2?> = compositionLocalOf(defaultFactory = NullLambda)

    @Composable
    fun resolveHost(): D_2? {
        val localHost = LocalHost.current
        // A provided host takes priority over both the view-tree and Context lookups.
        if (localHost != null) return localHost
        val view = LocalView.current
        return view.findViewTreeOnBackPressedDispatcherOwner()
            ?: run<D_2?> {
                var ctx = LocalContext.current
                // Unwraps ContextWrapper layers until a D_2 is found. A Context that is not a
                // wrapper ends the search with null.
                while (ctx is ContextWrapper) {
                    if (ctx is D_2) return@run ctx
                    ctx = ctx.baseContext
                }
                null
            }
    }
}
