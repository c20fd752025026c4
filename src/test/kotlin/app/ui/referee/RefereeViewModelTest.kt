/*
 * Drives RefereeViewModel through its real repository, sync manager, network monitor and
 * scoring-lock manager against a BackendStub logged in as a referee. Each helper builds a fresh
 * view model over the same Room database and token, so rows the test inserts are what the view
 * model reads and uploads. Scores reach the server through SyncManager and ScoreSyncService, and
 * the test checks that the server kept them. The lock test uses two lock managers with different
 * device ids as competing holders, and checks that clearing the view model's store releases the
 * lock on the server.
 */
package app.ui.referee

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.RefereeRepository
import app.cache.SyncStatus
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.api.ScoringLockApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.CachedScore
import com.example.omrg.data.model.LockStatus
import com.example.omrg.data.model.MatchSummary
import com.example.omrg.data.model.PeriodScore
import com.example.omrg.data.model.ScoreSubmitPayload
import com.example.omrg.data.sync.LineupSyncService
import com.example.omrg.data.sync.ScoreSyncService
import com.example.omrg.data.sync.ScoringLockManager
import com.example.omrg.data.sync.ScoringLockManager_Factory
import com.example.omrg.data.sync.SyncManager
import com.google.gson.Gson
import data.sync.NetworkMonitor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import stubs.awaitMain

/** The referee's match list, pending scores and scoring lock through RefereeViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefereeViewModelTest {
    private val stub = BackendStub.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "omrg_database").build()
    private val gson = Gson()
    /**
     * Login runs while the test instance is constructed, so every API and repository below shares
     * one referee token.
     */
    private val token = stub.login("13800138001", "referee123")
    private val refereeApi = stub.retrofit(token).create(RefereeApi::class.java)
    private val lockApi = stub.retrofit(token).create(ScoringLockApi::class.java)
    /**
     * The repository and the SyncManager built in viewModel share db.scoreDao(). A score inserted
     * in a test is both counted as pending and picked up by sync.
     */
    private val repository = RefereeRepository(refereeApi, db.scoreDao(), gson)

    // The database stays open: view models still observe it, and a query running when it closed would fail later tests.
    @After
    fun close() = stub.stop()

    /**
     * The device id is written to secure settings before the manager is built. Two managers made
     * with different strings act as two devices competing for one lock.
     */
    private fun lockManager(device: String): ScoringLockManager {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, device)
        return ScoringLockManager_Factory.newInstance(context, lockApi)
    }

    /**
     * Each call makes its own NetworkMonitor and SyncManager, and the view model gets the same
     * monitor the SyncManager uses, so both see the same connectivity.
     */
    private fun viewModel(store: ViewModelStore, lockManager: ScoringLockManager): RefereeViewModel {
        val monitor = NetworkMonitor(context)
        val syncManager = SyncManager(
            db.scoreDao(), db.lineupDao(), monitor, ScoreSyncService(refereeApi, gson),
            LineupSyncService(stub.retrofit(token).create(LeaderApi::class.java), gson)
        )
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RefereeViewModel(repository, syncManager, monitor, lockManager) as T
        }
        // ViewModelProvider caches one instance per store. A new ViewModelStore gives a new view
        // model, and clearing a kept store runs its onCleared.
        return ViewModelProvider(store, factory)[RefereeViewModel::class.java]
    }

    @Test
    fun ownAndTodayMatchesLoadWithCourtTimeSidesAndStatus() {
        val vm = viewModel(ViewModelStore(), lockManager("device-a"))
        vm.loadMatches()
        // The wait needs both conditions, because a list can be non-empty while a reload is still
        // in progress.
        awaitMain("matches") { vm.uiState.value.matches.isNotEmpty() && !vm.uiState.value.isLoading }
        val matches = vm.uiState.value.matches.filterIsInstance<MatchSummary>()
        assertTrue(matches.none { it.id == "201" }) // another referee's match
        val m101 = matches.single { it.id == "101" }
        assertEquals("1号场", m101.courtName)
        assertEquals("ongoing", m101.status)
        assertTrue(m101.side1.name.isNotBlank() && m101.side2.name.isNotBlank() && m101.startTime != null)

        // Today's matches are read from the repository directly, not through the view model. The
        // check is that the server returns them already sorted by start time.
        val today = runBlocking { repository.fetchTodayMatches() }.getOrThrow()
        assertEquals(today.sortedBy { it.startTime }, today)
        val m102 = today.single { it.matchId == "102" }
        // Match 102 is expected about 50 minutes ahead: 50 × 60,000 = 3,000,000 ms from now, with
        // a tolerance of 5 × 60,000 = 300,000 ms to absorb clock drift between the stub and the
        // test.
        val inFifty = System.currentTimeMillis() + 50 * 60_000
        assertTrue(Math.abs(m102.startTime - inFifty) < 5 * 60_000)
        assertEquals("2号场", m102.courtName)
        assertTrue(today.none { it.matchId == "401" })
    }

    @Test
    fun pendingScoreCountShowsAndSyncClearsIt() {
        // The shadow connectivity manager is given an internet-capable active network so the
        // monitor reads online and sync is allowed to upload.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // One completed period scored 2 to 0, stored as JSON in the cached row exactly as the sync
        // service later sends it.
        val payload = ScoreSubmitPayload(periods = listOf(PeriodScore(1, 2, 0, completed = true)))
        // The row starts in PENDING status, so it is what both the pending count and the sync pass
        // pick up.
        runBlocking { db.scoreDao().insert(CachedScore(0, "102", "1", "football", gson.toJson(payload), null, null, SyncStatus.PENDING, 1, 0)) }

        val vm = viewModel(ViewModelStore(), lockManager("device-a"))
        // The count comes from the database alone, before any sync, so it shows 1 as soon as the
        // view model observes the DAO.
        awaitMain("pending count") { vm.uiState.value.pendingScoreCount == 1 }
        vm.syncPendingScores()
        awaitMain("sync") { vm.uiState.value.pendingScoreCount == 0 }
        // The server's own match detail is checked, so passing proves the upload reached the
        // backend, not just that the local row changed status.
        val match = runBlocking { refereeApi.getMatchDetail("102") }.body()!!
        assertTrue(gson.toJson(match).contains("\"entry1Score\":2"))
    }

    @Test
    fun heldLockIsMirroredAndReleasedWhenTheViewModelIsCleared() {
        // Device b takes the lock on match 101 first, so device a's attempt must be refused.
        val other = lockManager("device-b")
        assertTrue(runBlocking { other.acquireLock("101", "1") }.getOrThrow().acquired == true)
        val manager = lockManager("device-a")
        val store = ViewModelStore()
        val vm = viewModel(store, manager)
        assertEquals(false, runBlocking { manager.acquireLock("101", "1") }.getOrThrow().acquired)
        // The view model mirrors the state of the manager it was given. The refusal shows up as
        // HELD_BY_OTHER along with the holder's display name from the server.
        awaitMain("holder") { vm.uiState.value.lockState?.status == LockStatus.HELD_BY_OTHER }
        assertEquals("张裁判", vm.uiState.value.lockHolderName)
        runBlocking { other.releaseLock("101") }

        // Once device b releases, the same manager acquires, and the view model follows it to
        // ACQUIRED.
        assertTrue(runBlocking { manager.acquireLock("101", "1") }.getOrThrow().acquired == true)
        awaitMain("held") { vm.uiState.value.lockState?.status == LockStatus.ACQUIRED }
        // Clearing the store runs the view model's onCleared, and the wait below expects that to
        // release the lock and empty the manager's current state.
        store.clear()
        awaitMain("release") { manager.currentLockState == null }
        // Device b acquiring again shows the release reached the server. Its local state is then
        // cleared so nothing stays held.
        assertTrue(runBlocking { other.acquireLock("101", "1") }.getOrThrow().acquired == true)
        other.clearLockState()
    }
}
