package app.di

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Counts down once per second from the initial value
 * and hides the countdown when it reaches zero. Does nothing when the
 * countdown is already hidden.
 */
suspend fun countdownReset(
    visibleState: MutableState<Boolean>,
    countdownSeconds: MutableIntState,
) {
    // Returning early means a relaunch after the countdown hides leaves the counter alone.
    if (!visibleState.value) return
    // Starting from 3, this waits three one-second delays and ends at 0; a start of 0 or less
    // hides immediately.
    while (countdownSeconds.intValue > 0) {
        delay(1000)
        countdownSeconds.intValue--
    }
    visibleState.value = false
}
