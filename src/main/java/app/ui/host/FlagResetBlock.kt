/*
 * Stores enabled into state.a, calls state.f?.a() only on a true-to-false change, then invokes
 * state.c if it is set.
 */
package app.ui.host

import app.ui.host.j_2

import kotlinx.coroutines.CoroutineScope

// 更新回调的 enabled 状态；从启用变为停用时先调用 f.a()。
class FlagResetBlock(
    val state: j_2,
    val enabled: Boolean,
) {

    suspend fun CoroutineScope.invoke() {
        if (!enabled && state.a) {
            state.f?.a()
        }
        state.a = enabled
        state.c?.invoke()
    }
}
