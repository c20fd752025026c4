/*
 * Gives Robolectric tests a wait that drains the main looper before each check and fails after 15
 * seconds.
 */
package stubs

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (Room flows and viewModelScope land there). */
fun awaitMain(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // Work posted to the main looper runs only when the test idles it.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}
