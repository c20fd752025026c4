/*
 * Performs one countdown tick: if seconds remain, it waits one second and subtracts one, so 60
 * becomes 59; at zero it returns at once.
 */
package app.ui.profile

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CountdownTimer(private val secondsLeft: MutableIntState) {
    suspend operator fun invoke() {
        if (secondsLeft.intValue > 0) {
            delay(1000L)
            secondsLeft.intValue--
        }
    }
}
