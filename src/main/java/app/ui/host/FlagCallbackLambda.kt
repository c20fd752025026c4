package app.ui.host

import app.ui.host.d_2

// 设置回调的 enabled 标志，并通知其监听者。
class FlagCallbackLambda(
    val state: d_2,
    val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        state.a = enabled
        // The listener runs after the flag is stored, so it sees the new value.
        state.c?.invoke()
    }
}
