/*
 * Copies a fixed enabled value onto an OnBackPressedCallback each time it is invoked.
 */
package app.ui.host

import androidx.activity.OnBackPressedCallback

// 设置回调的 enabled 标志，并通知其监听者。
class FlagCallbackLambda(
    val state: OnBackPressedCallback,
    val enabled: Boolean,
) : () -> Unit {

    override fun invoke() {
        state.isEnabled = enabled
    }
}
