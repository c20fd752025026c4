/*
 * Each tick waits one second and lowers the shared counter by one, and does nothing at zero.
 */
package app.ui.auth

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * 倒计时逻辑：剩余秒数大于 0 时等待一秒后减一
 */
class CountdownTick(
    private val seconds: MutableIntState
) {
    suspend fun tick() {
        if (seconds.intValue > 0) {
            delay(1000)
            seconds.intValue--
        }
    }
}
