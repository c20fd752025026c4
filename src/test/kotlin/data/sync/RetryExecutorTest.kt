/*
 * Tests RetryExecutor.executeWithRetry with a policy whose delays are tiny. Server errors and
 * timeouts are retried up to maxRetries. Other failures and client errors return at once unless
 * the policy says otherwise, and cancelling the caller cancels the call instead of producing a
 * result.
 */
package data.sync

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryExecutorTest {
    /**
     * Two retries mean at most three calls; delays of 1 and 2 keep the tests from waiting.
     */
    private val fast = RetryPolicy(maxRetries = 2, initialDelay = 1, maxDelay = 2)

    private fun error(code: Int): Response<String> = Response.error(code, "err".toResponseBody())

    @Test
    fun serverErrorsAreRetriedUpToMaxRetriesThenReturned() = runBlocking {
        var calls = 0
        // Two 503s followed by success on the third call, the last one allowed.
        val ok = RetryExecutor.executeWithRetry(fast) { calls++; if (calls < 3) error(503) else Response.success("ok") }
        assertEquals("ok", ok.getOrThrow().body())
        assertEquals(3, calls)

        calls = 0
        val failed = RetryExecutor.executeWithRetry(fast) { calls++; error(500) }
        // Once the retries run out, the last error response comes back as a successful Result
        // holding code 500, not as a failure.
        assertEquals(500, failed.getOrThrow().code())
        assertEquals(3, calls)
    }

    @Test
    fun clientErrorsAreNotRetriedUnlessThePolicySaysSo() = runBlocking {
        var calls = 0
        // A 404 is returned after a single call under the default policy.
        assertEquals(404, RetryExecutor.executeWithRetry(fast) { calls++; error(404) }.getOrThrow().code())
        assertEquals(1, calls)
        calls = 0
        RetryExecutor.executeWithRetry(fast.copy(retryOnClientError = true)) { calls++; error(404) }
        assertEquals(3, calls)
    }

    @Test
    fun timeoutsAreRetriedOtherExceptionsFailAtOnce() = runBlocking {
        var calls = 0
        // SocketTimeoutException is retried, and the last one is kept as the failure.
        val result = RetryExecutor.executeWithRetry<String>(fast) { calls++; throw SocketTimeoutException("slow") }
        assertTrue(result.exceptionOrNull() is SocketTimeoutException)
        assertEquals(3, calls)
        calls = 0
        val other = RetryExecutor.executeWithRetry<String>(fast) { calls++; throw IllegalStateException("bug") }
        assertTrue(other.isFailure)
        assertEquals(1, calls)
        calls = 0
        // A plain IOException fails at once even though SocketTimeoutException is a kind of
        // IOException, so the retry test is narrower than IOException.
        RetryExecutor.executeWithRetry<String>(fast) { calls++; throw IOException("disk") }
        assertEquals(1, calls)
    }

    @Test
    fun cancellingTheCallerCancelsTheRequestInsteadOfReturningAFailure() = runBlocking {
        var goneOn = false
        // UNDISPATCHED runs the caller straight into the call until it suspends, so the cancel
        // below lands while the request is in progress.
        val caller = launch(start = CoroutineStart.UNDISPATCHED) {
            RetryExecutor.executeWithRetry<String>(fast) { awaitCancellation() }
            goneOn = true
        }
        caller.cancelAndJoin()
        // The line after the call never runs, so cancellation reached the caller and was not
        // turned into a returned failure.
        assertFalse(goneOn)
    }
}
