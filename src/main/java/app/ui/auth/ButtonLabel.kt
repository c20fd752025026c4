/*
 * Renders the SMS button text from a shared seconds counter, which is read on each recomposition.
 */
package app.ui.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/**
 * 按钮标签
 */
class ButtonLabel(
    private val variant: Int,
    private val secondsLeft: MutableIntState
) {
    @Composable
    fun RowScope.Label() {
        Text(
            text = when {
                // For example, 42 shows "42s", while zero or a negative value shows the prompt.
                secondsLeft.intValue > 0 -> "${secondsLeft.intValue}s"
                else -> "获取验证码"
            }
        )
    }
}
