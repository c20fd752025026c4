/*
 * Runs HomeScreen in Compose against a BackendStub server: one account logs in, a HomeViewModel is
 * assembled by hand from Retrofit services and the test app's Room database, and the tests check
 * event switching, quick-action routes, page error text and reminder rows. startHome has to finish
 * before any node query, because it waits until the view model has loaded and holds the leader
 * teams.
 */
package app.home

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import app.auth.AnnouncementRepository
import app.auth.HomeApi
import app.auth.HomeRepositoryImpl
import app.auth.LeaderRepository
import app.auth.RefereeRepository
import app.cache.SessionPreferences
import app.profile.ProfileCache
import app.ui.auth.LoginViewModel
import app.ui.auth.UserUiState
import app.ui.profile.ProfileTestApp
import com.example.omrg.data.api.AnnouncementApi
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.model.Announcement
import com.example.omrg.data.model.HomeError
import com.example.omrg.data.sync.LineupSyncService
import com.example.omrg.data.sync.ScoreSyncService
import com.example.omrg.data.sync.SyncManager
import com.google.gson.Gson
import data.sync.NetworkMonitor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.awaitMain
import stubs.login
import stubs.retrofit

/** HomeScreen with its view models on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * A fresh server per test instance, stopped after each test.
     */
    private val stub = BackendStub.start(0)
    private val app = ProfileTestApp(stub)

    @After
    fun stop() = stub.stop()

    /** Logs the dual-role user in and shows HomeScreen until the leader list has loaded; routes collects navigations. */
    private fun startHome(routes: MutableList<String>): HomeViewModel {
        // The app repository must accept the login before composing; the assertion stops the test
        // at once otherwise.
        assertTrue(runBlocking { app.repository.loginWithPassword("13800138004", "multi123") }.isSuccess)
        val vm = homeViewModel()
        compose.setContent {
            // Quick actions navigate through onNavigateRegister, so routes records each route in
            // order.
            HomeScreen(onNavigateLogin = {}, onNavigateRegister = { routes += it },
                loginViewModel = LoginViewModel(app.repository, SessionPreferences(app.prefs)), homeViewModel = vm)
        }
        // Polls for up to 15 seconds, idling the main looper each round so work posted there runs;
        // the check message shows why a timeout happened.
        val end = System.currentTimeMillis() + 15_000
        while (!(vm.dataLoaded.value && vm.leaderTeams.value.isNotEmpty())) {
            check(System.currentTimeMillis() < end) { "loaded=${vm.dataLoaded.value} ctx=${vm.roleContext.value} leaders=${vm.leaderTeams.value} error=${vm.errorMessage.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Lets Compose recompose with the loaded state before the caller queries nodes.
        compose.waitForIdle()
        return vm
    }

    private fun homeViewModel(): HomeViewModel {
        // A second login gives this view model its own token, separate from the repository's
        // session.
        val token = stub.login("13800138004", "multi123")
        val rest = stub.retrofit(token)
        val gson = Gson()
        val db = app.db
        // One NetworkMonitor is shared by the view model and SyncManager.
        val monitor = NetworkMonitor(app.context)
        // Announcements use the public base URL without a token; the other services use the
        // authenticated Retrofit.
        val vm = HomeViewModel(
            monitor,
            SyncManager(db.scoreDao(), db.lineupDao(), monitor,
                ScoreSyncService(rest.create(RefereeApi::class.java), gson), LineupSyncService(rest.create(LeaderApi::class.java), gson)),
            AnnouncementRepository(stub.retrofit(base = stub.publicBaseUrl()).create(AnnouncementApi::class.java), db.announcementDao()),
            HomeRepositoryImpl(rest.create(HomeApi::class.java), db.homeCacheDao(), ProfileCache(app.context, gson), gson),
            LeaderRepository(rest.create(LeaderApi::class.java), db.lineupDao(), gson),
            RefereeRepository(rest.create(RefereeApi::class.java), db.scoreDao(), gson),
        )
        return vm
    }

    @Test
    fun selectorSwitchesSectionsAndQuickActionsNavigate() {
        val routes = mutableListOf<String>()
        startHome(routes)
        // Two events: the selector offers both; with none chosen, leader and referee sections both show.
        compose.onNodeWithText("计算机学院").performScrollTo().assertExists()

        // Choosing the second event hides the leader team card and shows the referee scoring
        // action; onFirst is needed because the name can occur more than once.
        compose.onAllNodesWithText("职工乒乓球团体赛").onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("计算机学院").assertDoesNotExist()
        compose.onNodeWithText("快捷操作").performScrollTo()
        // The OnClick semantics action calls the click handler directly instead of simulating a
        // touch.
        compose.onNodeWithText("记分").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // waitUntil gives the navigation callback up to five seconds to record the route.
        compose.waitUntil(5_000) { routes.size == 1 }
        assertEquals(listOf("referee/scoring"), routes)

        // Switching back to the first event restores the leader section and removes scoring, so
        // the lineup action adds the second route.
        compose.onAllNodesWithText("校园综合运动会").onFirst().performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("计算机学院").performScrollTo().assertExists()
        compose.onNodeWithText("记分").assertDoesNotExist()
        compose.onNodeWithText("快捷操作").performScrollTo()
        compose.onNodeWithText("出场顺序").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5_000) { routes.size == 2 }
        assertEquals(listOf("referee/scoring", "leader/lineup"), routes)
    }

    @Test
    fun aPageErrorShowsItsMessage() {
        // No login or load wait is needed: the error comes from a fixed HomeError state passed in
        // below.
        val vm = homeViewModel()
        compose.setContent {
            Box {
                // HomeScreenContent yields content that is invoked with the Box scope; the
                // positional flags and states are fixed values, except those collected from the
                // view model.
                HomeScreenContent(vm.networkStatus.collectAsState(), vm.pendingSyncCount.collectAsState(), vm, true, {},
                    false, false, false, false, false, {}, false, false, false,
                    vm.announcements.collectAsState(), vm.noticeLoading.collectAsState(), vm.noticeError.collectAsState(),
                    remember { mutableStateOf<Announcement?>(null) }, remember { mutableStateOf(UserUiState()) }, remember { mutableStateOf(false) },
                    vm.roleContext.collectAsState(), vm.activeRoleSelection.collectAsState(), remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
                    remember { mutableStateOf(HomeError.NetworkError("网络不可用")) }, vm.countdownMatch.collectAsState(), vm.reminders.collectAsState(),
                    vm.liveMatches.collectAsState(), vm.personalStats.collectAsState(), vm.eventProgress.collectAsState(),
                    vm.upcomingMatches.collectAsState(), vm.historyMatches.collectAsState()).invoke(this)
            }
        }
        compose.onNodeWithText("网络不可用").assertExists()
    }

    @Test
    fun swipeBackgroundOfAReminderHoldsTheDeleteIcon() {
        val vm = startHome(mutableListOf())
        // Reminders may arrive after the leader list, so the test waits for them before scrolling.
        awaitMain("reminders") { vm.reminders.value.isNotEmpty() }
        compose.onNodeWithText("智能提醒").performScrollTo()
        // The delete icon is found without any swipe, so it is composed in each reminder's swipe
        // background.
        compose.onAllNodesWithContentDescription("删除").onFirst().assertExists()
    }
}
