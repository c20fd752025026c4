/*
 * Tests the leader, referee and check-in applications through their view models, plus the search
 * and password controls on two screens, against a BackendStub server. session logs in, builds
 * AuthRepository over the token's Retrofit and stores the user row that the view models read for
 * name and phone. FormStorage over an in-memory Room table keeps each partly filled form, so a
 * second view model over the same storage can restore it. Tests advance by awaiting view-model
 * state on the main looper.
 */
package app.ui.apply

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.auth.CheckinRepository
import app.cache.FormStorage
import app.cache.LeaderApplyForm
import app.cache.RefereeApplyForm
import app.cache.SessionPreferences
import app.cache.TokenStore
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.api.CheckinApi
import com.example.omrg.data.api.LeaderApi
import com.example.omrg.data.api.RefereeApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.UserInfo
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit
import stubs.awaitMain

/** The three applications through their view models, as app/di joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplyFlowsTest {
    @get:Rule
    val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val stub = BackendStub.start(0)
    /**
     * In memory, with Room's main-thread check turned off for calls made from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val gson = Gson()
    /**
     * Shared by every view model in a test, which is how a second instance finds the form the
     * first one saved.
     */
    private val formStorage = FormStorage(db.formCacheDao(), gson)

    // The database stays open: view models still observe it, and a query running when it closed would fail later tests.
    @After
    fun tearDown() = stub.stop()

    /** Logs in, stores the user as the app does after login, and gives the app's Retrofit with the token. */
    private fun session(phone: String, password: String, name: String): Pair<Retrofit, AuthRepository> {
        val retrofit = stub.retrofit(stub.login(phone, password))
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        val auth = AuthRepository(retrofit.create(AuthApi::class.java), TokenStore(prefs), SessionPreferences(prefs), db.userInfoDao(), gson)
        // The user row supplies the phone and name that the view models prefill.
        runBlocking { db.userInfoDao().insertOrUpdate(UserInfo("u", null, phone, name, null, null, false, false, null, "app", 1)) }
        return retrofit to auth
    }

    @Test
    fun leaderAppliesWithEventPasswordAndFormIsCachedAndRestored() {
        val (retrofit, auth) = session("13800138003", "checkin123", "王检录")
        val vm = LeaderApplyViewModel(retrofit.create(LeaderApi::class.java), auth, formStorage)
        // Waits for the phone too, since the user's details load separately from the events.
        awaitMain("events") { vm.uiState.value.events.isNotEmpty() && vm.uiState.value.userPhone != null }
        assertEquals("13800138003", vm.uiState.value.userPhone)
        // Choosing event 1 moves to the PASSWORD step.
        vm.selectEvent(vm.uiState.value.events.first { it.id == "1" })
        assertEquals(LeaderApplyStep.PASSWORD, vm.uiState.value.step)

        vm.updateEventPassword("wrong")
        // A wrong password leaves the step unchanged and shows the server's refusal text.
        vm.verifyPassword()
        awaitMain("refusal") { vm.uiState.value.passwordError != null }
        assertEquals("赛事密码错误", vm.uiState.value.passwordError)
        assertEquals(LeaderApplyStep.PASSWORD, vm.uiState.value.step)

        vm.updateEventPassword("fb2025")
        vm.verifyPassword()
        awaitMain("teams") { vm.uiState.value.step == LeaderApplyStep.TEAM && vm.uiState.value.teams.isNotEmpty() }
        // A team without a leader is chosen; selecting it saves the form, which is polled until
        // its teamId matches.
        val team = vm.uiState.value.teams.first { !it.hasLeader }
        vm.selectTeam(team)
        awaitMain("form saved") { runBlocking { formStorage.load("leader_apply_form", LeaderApplyForm::class.java) }?.teamId == team.id }

        // a new screen restores the cached event and team once the events are loaded
        val again = LeaderApplyViewModel(retrofit.create(LeaderApi::class.java), auth, formStorage)
        // The new instance reaches the FORM step on its own by restoring the event and team from
        // the cache.
        awaitMain("restore") { again.uiState.value.step == LeaderApplyStep.FORM }
        assertEquals(team.id, again.uiState.value.selectedTeam!!.id)

        vm.apply("王检录", "13800138003")
        // The step reaches SUCCESS first; the wait continues until the status is no longer
        // pending, and the status must then be approved.
        awaitMain("status") { vm.uiState.value.step == LeaderApplyStep.SUCCESS && vm.uiState.value.applicationStatus != "pending" }
        assertNull(vm.uiState.value.error)
        assertEquals("approved", vm.uiState.value.applicationStatus)
    }

    @Test
    fun blankEventPasswordIsStoppedBeforeTheServer() {
        val (retrofit, auth) = session("13800138003", "checkin123", "王检录")
        val vm = LeaderApplyViewModel(retrofit.create(LeaderApi::class.java), auth, formStorage)
        awaitMain("events") { vm.uiState.value.events.isNotEmpty() }
        vm.selectEvent(vm.uiState.value.events.first { it.requirePassword })
        vm.verifyPassword()
        assertEquals("请输入赛事密码", vm.uiState.value.passwordError)
        assertEquals(LeaderApplyStep.PASSWORD, vm.uiState.value.step)
    }

    @Test
    fun refereeAppliesWithInviteCodeAndFormIsRestored() {
        val (retrofit, auth) = session("13800138003", "checkin123", "王检录")
        val vm = RefereeApplyViewModel(retrofit.create(RefereeApi::class.java), auth, formStorage)
        awaitMain("events") { vm.uiState.value.events.isNotEmpty() && vm.uiState.value.userName == "王检录" }
        vm.selectEvent(vm.uiState.value.events.first { it.id == "2" })
        // Selecting event 2 alone saves the referee form with that event id.
        awaitMain("form saved") { runBlocking { formStorage.load("referee_apply_form", RefereeApplyForm::class.java) }?.eventId == "2" }

        val again = RefereeApplyViewModel(retrofit.create(RefereeApi::class.java), auth, formStorage)
        awaitMain("restore") { again.uiState.value.step == RefereeApplyStep.FORM }
        assertEquals("2", again.uiState.value.selectedEvent!!.id)

        // The invite code goes with the name and phone; after approval the cached form is deleted,
        // so the last wait expects null.
        vm.apply("王检录", "13800138003", "REF-TT")
        awaitMain("status") { vm.uiState.value.step == RefereeApplyStep.SUCCESS && vm.uiState.value.applicationStatus != "pending" }
        assertEquals("approved", vm.uiState.value.applicationStatus)
        awaitMain("cache removed") { runBlocking { formStorage.getAllCached("referee_apply_form") } == null }
    }

    @Test
    fun checkinStaffVerifiesPasswordAndApplies() {
        // The check-in flow uses the leader account and a view model over CheckinRepository.
        val (retrofit, auth) = session("13800138002", "leader123", "李领队")
        val vm = CheckinViewModel(CheckinRepository(retrofit.create(CheckinApi::class.java)), auth)
        // LoadedState signals that the event list is ready; the phone arrives separately.
        awaitMain("events") { vm.uiStateFlow.value == LoadedState && vm.userPhone.value != null }
        val event = vm.eventsFlow.value.first { it.id == "1" }
        // The event is set through the view model's public state, not by a screen click.
        vm.selectedEvent.value = event

        var refused: String? = null
        var verified = false
        // Each submit suspends until done and reports through the success or error callback; the
        // wrong password reaches the error callback with the refusal text.
        runBlocking { vm.submitCheckinPassword(event, "bad", { verified = true }, { refused = it }) }
        assertEquals("检录密码错误", refused)
        runBlocking { vm.submitCheckinPassword(event, "chk-fb", { verified = true }, { refused = it }) }
        assertTrue(verified)

        var eventName: String? = null
        // The apply uses the stored name and phone and the same password; success sets Success and
        // passes the event name back.
        runBlocking { vm.submitCheckinApply(event, vm.userName.value!!, vm.userPhone.value!!, "chk-fb", { eventName = it }, { refused = it }) }
        assertEquals(ApplyState.Success, vm.statusFlow.value)
        assertEquals(event.name, eventName)
    }

    private fun clearTheSearch(query: () -> String) {
        // Matches the search field by its label and text-input action, so the label text alone
        // does not select another node.
        compose.onNode(hasText("搜索赛事") and hasSetTextAction()).performTextInput("zz")
        compose.waitUntil(5_000) { query() == "zz" }
        compose.onNodeWithContentDescription("清除").performClick()
        compose.waitUntil(5_000) { query().isEmpty() }
    }

    @Test
    fun leaderSearchIsClearedAndThePasswordEyeShowsThePassword() {
        val (retrofit, auth) = session("13800138003", "checkin123", "王检录")
        val vm = LeaderApplyViewModel(retrofit.create(LeaderApi::class.java), auth, formStorage)
        compose.setContent { LeaderApplyScreen(onBack = {}, onApplied = {}, viewModel = vm) }
        // Each poll idles the main looper so that view-model work posted there runs between
        // checks.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.events.isNotEmpty() }
        clearTheSearch { vm.uiState.value.searchQuery }

        // Opening event 1 shows its password field, and pressing the eye icon switches its
        // description to the hide one.
        compose.onNodeWithText(vm.uiState.value.events.first { it.id == "1" }.name).performClick()
        compose.onNodeWithContentDescription("显示密码").performClick()
        compose.onNodeWithContentDescription("隐藏密码").assertExists()
    }

    @Test
    fun refereeSearchIsCleared() {
        val (retrofit, auth) = session("13800138003", "checkin123", "王检录")
        val vm = RefereeApplyViewModel(retrofit.create(RefereeApi::class.java), auth, formStorage)
        compose.setContent { RefereeApplyScreen(onBack = {}, onApplied = {}, viewModel = vm) }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiState.value.events.isNotEmpty() }
        clearTheSearch { vm.uiState.value.searchQuery }
    }
}
