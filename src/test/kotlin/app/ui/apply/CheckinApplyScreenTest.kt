/*
 * Drives the check-in staff application screen through Compose semantics against a BackendStub
 * started for each test and an in-memory Room database. Each test first calls showScreen. It logs
 * in through the stub, writes the local user row and only then composes the screen, with a
 * CheckinViewModel built on the stub's Retrofit client. The tests then open the first event, get
 * past its password dialog, and check what the application form shows and what it refuses. Every
 * wait goes through waitForText because the list and the results come from network calls, not from
 * the first frame.
 */
package app.ui.apply

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.auth.CheckinRepository
import app.cache.SessionPreferences
import app.cache.TokenStore
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.api.CheckinApi
import com.example.omrg.data.local.AppDatabase
import com.example.omrg.data.local.UserInfo
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.login
import stubs.retrofit

/** The check-in staff application screen driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckinApplyScreenTest {
    /**
     * Hosts the screen that showScreen composes; each test gets a fresh rule.
     */
    @get:Rule
    val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val stub = BackendStub.start(0)
    /**
     * allowMainThreadQueries lets showScreen write the user row with runBlocking on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    // The database stays open: view models still observe it, and a query running when it closed would fail later tests.
    @After
    fun tearDown() = stub.stop()

    /**
     * Polls for up to ten seconds until some node contains the text as a substring, so a message
     * inside a longer string still counts. It throws on timeout rather than returning.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Logs in, stores the user (with this name) as the app does after login, and shows the screen. */
    private fun showScreen(name: String?) {
        // The login runs first and the Retrofit client is built from its result, so every call the
        // screen makes goes out as the account logged in here.
        val retrofit = stub.retrofit(stub.login("13800138002", "leader123"))
        // A separate "test" preferences file backs both TokenStore and SessionPreferences.
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        val auth = AuthRepository(retrofit.create(AuthApi::class.java), TokenStore(prefs), SessionPreferences(prefs), db.userInfoDao(), Gson())
        // The row is written before the view model exists, so the form, which takes name and phone
        // from the local user, already sees it. A null name gives the blank-name case.
        runBlocking { db.userInfoDao().insertOrUpdate(UserInfo("2", null, "13800138002", name, null, null, false, true, null, "app", 1)) }
        val vm = CheckinViewModel(CheckinRepository(retrofit.create(CheckinApi::class.java)), auth)
        compose.setContent { CheckinApplyScreen(onBack = {}, onNavigateToCheckin = {}, viewModel = vm) }
    }

    @Test
    fun wrongPasswordIsRefusedAndBlankNameIsStoppedWithItsMessage() {
        showScreen(name = null) // the name and phone come read-only from the local user: here it has no name

        waitForText("2025城市足球联赛")
        compose.onNodeWithText("2025城市足球联赛").performClick()
        // onNode demands exactly one match, so the dialog's password box must be the only editable
        // field at this point.
        compose.onNode(hasSetTextAction()).performTextInput("nope")
        compose.onNodeWithText("确定").performClick()
        waitForText("检录密码错误")
        // performTextInput appends to what is already there, so the wrong password is cleared
        // first; otherwise the field would read "nopechk-fb".
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("chk-fb")
        compose.onNodeWithText("确定").performClick()

        // The submit button appearing shows that the right password opened the form.
        waitForText("提交申请")
        compose.onNodeWithText("提交申请").performClick()
        // With no name, the submit is stopped with the fill-in-all-fields message.
        waitForText("请填写完整信息")
    }

    @Test
    fun listHasItsHeaderAndLocksAndTheFormShowsTheUserReadOnly() {
        showScreen(name = "李领队")

        waitForText("2025城市足球联赛")
        // The list header and at least one lock icon described as needing a password must show
        // before any event is opened.
        compose.onNodeWithText("选择要申请的赛事").assertExists()
        compose.onAllNodesWithContentDescription("需要密码").onFirst().assertExists()
        compose.onNodeWithText("2025城市足球联赛").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("chk-fb")
        compose.onNodeWithText("确定").performClick()

        waitForText("李领队")
        // Label and value are matched on one node; the name and phone fields are disabled, so the
        // user cannot edit them.
        compose.onNode(hasText("姓名") and hasText("李领队")).assertIsNotEnabled()
        compose.onNode(hasText("手机号") and hasText("13800138002")).assertIsNotEnabled()
        // Only the check-in password field on the form is editable, so it is found by its label
        // plus the set-text action.
        compose.onNode(hasText("检录密码") and hasSetTextAction()).performTextInput("chk-fb")
        compose.onNodeWithText("提交申请").performClick()
        // Submitting with the event's password typed again must end on the awaiting-review
        // message.
        waitForText("申请已提交，请等待管理员审核")
    }
}
