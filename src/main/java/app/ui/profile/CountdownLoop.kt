/*
 * Performs at most one one-second tick per call, so callers must re-invoke it to keep counting.
 */
package app.ui.profile

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/** 倒计时：剩余值大于零时等待一秒后减一 */
suspend fun CountdownLoop(remaining: MutableIntState) {
    if (remaining.intValue > 0) {
        delay(1000)
        remaining.intValue--
    }
}
