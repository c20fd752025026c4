/*
 * Exercises HomeViewModel and HomeRepositoryImpl against a BackendStub server, with an in-memory
 * Room database and the Gson instance the app's singleton component builds. viewModel logs one
 * account in and wires every repository with that token; each test then waits on the main looper
 * until the flows it reads have filled. The last test uses the repository alone to show the role
 * context surviving a stopped server through its cache and being cleared on a rejected token.
 */
package app.home

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AnnouncementRepository
import app.auth.HomeApi
import app.auth.HomeRepositoryImpl
import app.auth.LeaderRepository
import app.auth.RefereeRepository
import app.di.SingletonComponentImpl
import app.profile.ProfileCache
import com.example.omrg.data.api.AnnouncementApi
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.model.SelectedRoleType
import com.example.omrg.data.model.SportScore
import com.example.omrg.data.model.UserRoleContext
import com.example.omrg.data.sync.LineupSyncService
import com.example.omrg.data.sync.ScoreSyncService
import com.example.omrg.data.sync.SyncManager
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import data.sync.NetworkMonitor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import stubs.awaitMain

/** The home dashboard through HomeViewModel and its repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val stub = BackendStub.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * In memory, so each test instance starts with empty tables.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    // The app's Gson, as its singleton component provides it
    private val gson = SingletonComponentImpl(ApplicationContextModule(context)).gsonProvider.get() as Gson
    /**
     * ProfileCache holds the cached role context that the last test reads back.
     */
    private val cache = ProfileCache(context, gson)

    @After
    fun close() {
        db.close()
        stub.stop()
    }

    /**
     * Takes a nullable token; every repository built here shares one home cache table and one
     * ProfileCache, which the fallback test relies on.
     */
    private fun homeRepository(token: String?) =
        HomeRepositoryImpl(stub.retrofit(token, gson = gson).create(HomeApi::class.java), db.homeCacheDao(), cache, gson)

    /** Built as app/di/SwitchingProvider builds it. */
    private fun viewModel(phone: String, password: String): HomeViewModel {
        val token = stub.login(phone, password)
        val rest = stub.retrofit(token)
        val monitor = NetworkMonitor(context)
        val sync = SyncManager(
            db.scoreDao(), db.lineupDao(), monitor,
            ScoreSyncService(rest.create(RefereeApi::class.java), gson),
            LineupSyncService(rest.create(LeaderApi::class.java), gson),
        )
        // Announcements come from the public base URL with no token; the other repositories use
        // the login's Retrofit.
        return HomeViewModel(
            monitor, sync,
            AnnouncementRepository(stub.retrofit(base = stub.publicBaseUrl()).create(AnnouncementApi::class.java), db.announcementDao()),
            homeRepository(token),
            LeaderRepository(rest.create(LeaderApi::class.java), db.lineupDao(), gson),
            RefereeRepository(rest.create(RefereeApi::class.java), db.scoreDao(), gson),
        )
    }

    @Test
    fun loadsEachSectionFromTheServer() {
        val vm = viewModel("13800138004", "multi123")
        // Both flags are awaited because the dashboard and the announcements load independently.
        awaitMain("dashboard") { vm.dataLoaded.value && vm.announcements.value.isNotEmpty() }
        val ctx = vm.roleContext.value as UserRoleContext.Success
        // This account holds roles in events 2 and 3, and eventProgress has an entry for each.
        assertEquals(setOf("2", "3"), ctx.activeEvents.map { it.eventId }.toSet())
        assertEquals(setOf("2", "3"), vm.eventProgress.value.keys)
        assertEquals("计算机学院", vm.leaderTeams.value.single().teamName)
        assertTrue(vm.refereeTodos.value.containsKey("2"))
        assertTrue(vm.upcomingMatches.value.isNotEmpty())
        assertTrue(vm.liveMatches.value.any { it.currentScore is SportScore.TableTennisScore })
        assertEquals(3, vm.announcements.value.size)
        // The referee stat for today counts every referee match the view model loaded.
        assertEquals(vm.refereeMatches.value.size, vm.personalStats.value.refereeStats!!.todayMatches)
        assertEquals(1, vm.personalStats.value.leaderStats!!.teamCount)
        // The countdown targets the first upcoming match.
        assertEquals(vm.upcomingMatches.value.first().matchId, vm.countdownMatch.value!!.matchId)
        assertFalse(vm.isLoading.value)
        assertNull(vm.errorMessage.value)
        // pull to refresh reports its success
        vm.refreshUserContext()
        awaitMain("refresh") { vm.successMessage.value == "刷新成功" }
    }

    @Test
    fun urgentRemindersComeFirst() {
        // The referee's two ongoing matches give normal reminders; match 302 starts within 30 minutes (urgent).
        val vm = viewModel("13800138001", "referee123")
        awaitMain("reminders") { vm.dataLoaded.value }
        // Priorities are 1 and 2, and the list equals its descending sort, so every 2 comes before
        // any 1.
        val priorities = vm.reminders.value.map { it.priority }
        assertEquals(setOf(1, 2), priorities.toSet())
        assertEquals(priorities.sortedDescending(), priorities)
    }

    @Test
    fun twoEventsNeedTheSelectorAndChoosingOneNarrowsTheRoles() {
        val vm = viewModel("13800138004", "multi123")
        awaitMain("roles") { vm.dataLoaded.value }
        val ctx = vm.roleContext.value as UserRoleContext.Success
        // With two active events and nothing chosen, the selection asks for the event selector.
        assertTrue(vm.activeRoleSelection.value.needsEventSelector(ctx))
        assertNull(vm.activeRoleSelection.value.selectedEventId)
        // HomeActionHandler forwards event and role choices to the view model, and the next
        // assertions read both back from activeRoleSelection.
        val handler = HomeActionHandler(vm)
        handler.onEventSelected("2")
        handler.onRoleTypeSelected(SelectedRoleType.REFEREE)
        assertEquals("2", vm.activeRoleSelection.value.selectedEventId)
        assertEquals(SelectedRoleType.REFEREE, vm.activeRoleSelection.value.selectedRole)
    }

    @Test
    fun markingAnAnnouncementReadKeepsItInTheCache() = runBlocking {
        val vm = viewModel("13800138001", "referee123")
        // The read mark is made only after loading ends, and it must show both in the flow and in
        // the Room table.
        awaitMain("announcements") { vm.announcements.value.size == 3 && !vm.noticeLoading.value }
        val id = vm.announcements.value.first { !it.isRead }.id
        vm.markAnnouncementRead(id)
        assertTrue(vm.announcements.value.first { it.id == id }.isRead)
        assertTrue(db.announcementDao().getRecentAnnouncements(3).first { it.id == id }.isRead)
    }

    @Test
    fun roleContextFallsBackToTheCacheAndA401ClearsIt() = runBlocking {
        val token = stub.login("13800138002", "leader123")
        // The first call reaches the server; its result is what the cache must return after the
        // server stops.
        val fresh = homeRepository(token).getRoleContext().getOrThrow() as UserRoleContext.Success
        stub.stop()
        // A new repository over the same cache returns an equal context while the server is down.
        assertEquals(fresh, homeRepository(token).getRoleContext().getOrThrow())
        val other = BackendStub.start(0)
        try {
            // A second server rejects the bad token; the failure must also clear the cached role
            // context rather than fall back to it.
            val repo = HomeRepositoryImpl(other.retrofit("bad-token").create(HomeApi::class.java), db.homeCacheDao(), cache, gson)
            assertTrue(repo.getRoleContext().isFailure)
            assertNull(cache.cachedRoleContext())
        } finally {
            // Stopped in finally, since the After method only stops the first server.
            other.stop()
        }
    }
}
