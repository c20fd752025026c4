/*
 * Tests the leader's lineup flow for match 201 through LineupEditViewModel, LeaderRepository and
 * the Compose screens, against a BackendStub server and a file-backed Room database. The
 * hand-built Retrofit lets each call succeed, be refused by the server or fail to connect. The
 * offline test then starts a SyncManager and simulates the network returning through Robolectric's
 * ConnectivityManager shadow.
 */
package app.leader.lineup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.LeaderRepository
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.model.LineupPosition
import com.example.omrg.data.model.LineupSubmission
import com.example.omrg.data.sync.LineupSyncService
import com.example.omrg.data.sync.ScoreSyncService
import com.example.omrg.data.sync.SyncManager
import com.example.omrg.data.api.RefereeApi
import com.google.gson.Gson
import data.sync.NetworkMonitor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import java.net.ConnectException
import stubs.awaitMain

/** Team leader 13800138002 (team 21, table-tennis team match 201, athletes 2101..2105) against the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderLineupTest {
    @get:Rule
    val compose = createComposeRule()

    private val stub = BackendStub.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A file-backed database, closed after each test along with the server.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "omrg_database").build()
    private val gson = Gson()
    /**
     * One login per test instance; the interceptor reuses the token.
     */
    private val token = stub.login("13800138002", "leader123")
    /**
     * Read by the interceptor on every request, so flipping it mid-test changes the next call's
     * outcome.
     */
    private var offline = false

    /** The app's LeaderApi on the stub; while [offline], every request fails to connect. */
    private val api: LeaderApi = Retrofit.Builder().baseUrl(stub.restBaseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            if (offline) throw ConnectException("offline")
            // The header is added here because this Retrofit is built by hand rather than by
            // stub.retrofit.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(LeaderApi::class.java)
    private val viewModel = LineupEditViewModel(LeaderRepository(api, db.lineupDao(), gson))

    @After
    fun close() {
        db.close()
        stub.stop()
    }

    private fun state() = viewModel.uiState.value

    private fun loadMatch201() {
        viewModel.loadLineup("201")
        // Waits for a loaded match with loading finished.
        awaitMain("match 201") { state().currentMatch != null && !state().isLoading }
    }

    /**
     * Five positions sized 1, 1, 2, 1, 1 to match the playerCount values below; 2101 fills both
     * the first and the last.
     */
    private val fullLineup = listOf(listOf("2101"), listOf("2102"), listOf("2103", "2104"), listOf("2105"), listOf("2101"))

    @Test
    fun listOpenDraftAndSubmitThroughTheViewModel() {
        viewModel.loadTeamMatches()
        awaitMain("team matches") { state().teamMatches.isNotEmpty() }
        assertEquals("not_submitted", state().teamMatches.first { it.id == "201" }.lineupStatus)

        loadMatch201()
        assertEquals("21", state().teamId)
        assertEquals((2101..2105).map { it.toString() }, state().athletes.map { it.id }.sorted())
        assertEquals(listOf(1, 1, 2, 1, 1), state().currentMatch!!.details!!.map { it.playerCount })

        // the editor's draft action: positions numbered from 1
        LineupSubmitAction(viewModel, "201", mutableStateOf(listOf(listOf("2101"), emptyList(), listOf("2103"))), mutableStateOf(state()), 1).invoke()
        awaitMain("draft") { state().draftSaved }
        // Reloading confirms that the server kept the draft: positions 1 and 3 come back as
        // entered.
        loadMatch201()
        assertEquals(listOf("2101"), state().currentMatch!!.details!![0].entry1PlayerIds)
        assertEquals(listOf("2103"), state().currentMatch!!.details!![2].entry1PlayerIds)

        viewModel.submitLineup("201", fullLineup)
        // A full lineup succeeds, and a refreshed list shows match 201 as submitted.
        awaitMain("submit") { state().submitSuccess }
        viewModel.loadTeamMatches()
        awaitMain("list refresh") { state().teamMatches.first { it.id == "201" }.lineupStatus == "submitted" }
    }

    @Test
    fun refusedSubmitShowsTheErrorAndCachesNothing() = runBlocking {
        loadMatch201()
        // A one-position lineup is refused; nothing is queued, since only a connection failure
        // leads to caching.
        viewModel.submitLineup("201", listOf(listOf("2101")))
        awaitMain("refusal") { state().error != null }
        assertTrue(state().error!!.contains("未填写"))
        assertFalse(state().submitSuccess)
        assertEquals(0, db.lineupDao().getPendingCount().first())
    }

    @Test
    fun offlineSubmitIsCachedAndSentWhenTheNetworkReturns() = runBlocking {
        loadMatch201()
        offline = true
        // Offline, the submit still reports success and leaves one non-draft row for match 201 and
        // team 21.
        viewModel.submitLineup("201", fullLineup)
        awaitMain("cached submit") { state().submitSuccess }
        val cached = db.lineupDao().getPendingForRetry(3, 10).single()
        assertEquals("201", cached.matchId)
        assertEquals("21", cached.teamId)
        assertFalse(cached.isDraft)

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the active network's capabilities, with or without INTERNET, on the
        // ConnectivityManager shadow.
        fun online(internet: Boolean) {
            val caps = ShadowNetworkCapabilities.newInstance()
            if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        }
        // The score service gets its own referee login; the lineup service reuses api, so the
        // offline switch applies.
        val manager = SyncManager(
            db.scoreDao(), db.lineupDao(), NetworkMonitor(context),
            ScoreSyncService(stub.retrofit(stub.login("13800138001", "referee123")).create(RefereeApi::class.java), gson),
            LineupSyncService(api, gson)
        )
        // The observer starts while the network lacks internet, and the test waits until its
        // callback is registered.
        online(false)
        manager.startNetworkObserver()
        awaitMain("network callback") { shadowOf(cm).networkCallbacks.isNotEmpty() }
        offline = false
        online(true)
        // After restoring internet and turning offline off, the test calls onAvailable on each
        // registered callback itself.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // Synced once no pending rows remain and SyncManager reports it is idle.
        awaitMain("sync") { runBlocking { db.lineupDao().getPendingCount().first() } == 0 && !manager.isSyncing.value }
        manager.stopNetworkObserver()

        viewModel.loadTeamMatches()
        awaitMain("list refresh") { state().teamMatches.any { it.id == "201" && it.lineupStatus == "submitted" } }
    }

    @Test
    fun screensListOpenAndEditPositions() {
        var opened: String? = null
        compose.setContent { LeaderMatchListScreen(onNavigateToLineupEdit = { opened = it }, onBack = {}, viewModel = viewModel) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("名单未提交").fetchSemanticsNodes().isNotEmpty() }
        val match = state().teamMatches.first { it.id == "201" }
        // The row is found by its side names; clicking it passes match id 201 to the navigation
        // callback.
        compose.onNodeWithText("${match.side1.name} vs ${match.side2.name}").performClick()
        assertEquals("201", opened)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun editorPrefillsAddsAndRemovesAthletes() {
        // The draft is saved straight through the API before composing, so the editor loads it on
        // open.
        runBlocking { api.saveLineupDraft("201", LineupSubmission(listOf(LineupPosition(1, listOf("2101"))))) }
        compose.setContent { LineupEditScreen(matchId = "201", onBack = {}, onSuccess = {}, viewModel = viewModel) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("添加运动").fetchSemanticsNodes().size == 5 }
        val athletes = state().athletes
        fun name(id: String) = athletes.first { it.id == id }.name
        // Picks the toggleable node at the athlete's index in state, which holds only if the
        // dialog lists athletes in that order.
        fun box(id: String) = compose.onAllNodes(isToggleable())[athletes.indexOfFirst { it.id == id }]
        // position 1 comes prefilled from the saved draft
        compose.onNodeWithText("${name("2101")} x").assertExists()

        // position 3 (doubles) takes two athletes; the rest are disabled once it is full
        compose.onAllNodesWithText("添加运动")[2].performClick()
        // Ticking 2102 and 2103 fills the doubles position, after which another athlete cannot be
        // ticked.
        box("2102").performClick()
        box("2102").assertIsOn()
        box("2103").performClick()
        box("2104").assertIsNotEnabled()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("${name("2102")} x").assertExists()
        // Clicking an athlete's chip removes only that athlete from the position.
        compose.onNodeWithText("${name("2103")} x").performClick()
        compose.onNodeWithText("${name("2103")} x").assertDoesNotExist()
        compose.onNodeWithText("${name("2102")} x").assertExists()
    }
}
