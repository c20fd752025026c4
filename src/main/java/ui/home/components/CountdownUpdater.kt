/*
 * Refreshes a Compose state with the time left before a match's scheduled start, once per second,
 * until the running coroutine is cancelled.
 */
package ui.home.components

import androidx.compose.runtime.MutableState
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.delay

private class CountdownUpdater(
    private val match: CountdownMatchData,
    private val timeRemaining: MutableState<Duration>
) {
    /** Update remaining time every second. */
    suspend fun run() {
        while (true) {
            delay(1000)
            // The result turns negative once the start time has passed.
            timeRemaining.value = Duration.between(
                LocalDateTime.now(),
                match.scheduledTime
            )
        }
    }
}
