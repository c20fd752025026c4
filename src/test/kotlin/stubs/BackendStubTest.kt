/*
 * Tests BackendStub through the app's own Retrofit interfaces. It checks password login,
 * token-guarded role context and the device lock on a match.
 */
package stubs

import app.auth.HomeApi
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.model.AcquireLockRequest
import com.example.omrg.data.model.PasswordLoginRequest
import com.example.omrg.data.model.ReleaseLockRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendStub

/** The backend stand-in answers the app's own Retrofit interfaces. */
class BackendStubTest {
    private val stub = BackendStub.start(0)

    @After
    fun stop() = stub.stop()

    /**
     * Builds any app interface against the stub, sending the token when one is given.
     */
    private inline fun <reified T> api(token: String? = null): T = stub.retrofit(token).create(T::class.java)

    private fun login(phone: String, password: String) = runBlocking {
        // Even a refused login returns a body, which carries success false and an error code.
        api<AuthApi>().loginWithPassword(PasswordLoginRequest(phone, password)).body()!!
    }

    @Test
    fun loginChecksThePassword() {
        val ok = login("13800138001", "referee123")
        assertTrue(ok.success)
        assertNotNull(ok.token)
        val wrong = login("13800138001", "nope")
        assertFalse(wrong.success)
        assertEquals("AUTH_004", wrong.errorCode)
    }

    @Test
    fun roleContextNeedsTheTokenAndShowsTheUsersEvents() = runBlocking {
        // Without a token the role context is refused with 401.
        assertEquals(401, api<HomeApi>().getRoleContext().code())
        val token = login("13800138004", "multi123").token
        val context = api<HomeApi>(token).getRoleContext().body()!!
        assertEquals(listOf(true, false), context.activeEvents.map { it.isReferee })
        // This user is a referee in the first active event and a leader in the second.
        assertEquals(listOf(false, true), context.activeEvents.map { it.isLeader })
    }

    @Test
    fun aSecondDeviceIsRefusedTheLockUntilReleased() = runBlocking {
        val locks = api<ScoringLockApi>(login("13800138001", "referee123").token)
        val eventId = "1"
        val matchId = "101"
        assertEquals(true, locks.acquireLock(AcquireLockRequest(matchId, eventId, "device-a")).body()!!.acquired)
        val refused = locks.acquireLock(AcquireLockRequest(matchId, eventId, "device-b")).body()!!
        // Acquired may be absent in a refusal, and absent counts as not acquired.
        assertFalse(refused.acquired ?: false)
        assertEquals("张裁判", refused.holderName)
        // Only the release by device-a frees the lock for device-b.
        locks.releaseLock(ReleaseLockRequest(matchId, "device-a"))
        assertEquals(true, locks.acquireLock(AcquireLockRequest(matchId, eventId, "device-b")).body()!!.acquired)
    }
}
