/*
 * Exercises login, logout, registration, password reset, profile completion and the
 * token-refreshing interceptor through the real view models and one AuthRepository, all aimed at a
 * BackendStub started for each test. The repository, the interceptor and the assertions share one
 * SharedPreferences file through TokenStore and SessionPreferences, so the tests read the stored
 * token keys directly. Asynchronous view-model work is awaited with await, which idles
 * Robolectric's main looper between polls. The screen tests add compose.waitForIdle so that state
 * changes recompose. The stub also hands back the captcha and SMS codes it issued, so flows that
 * need them can complete.
 */
package app.ui.auth

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.cache.SessionPreferences
import app.cache.TokenStore
import com.example.omrg.data.api.AuthApi
import com.example.omrg.data.api.AuthInterceptor
import com.example.omrg.data.local.AppDatabase
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStub

/** The auth jobs through the view models and AuthRepository as the app joins them, against the stub. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {
    /**
     * Hosts the screens in the UI tests; the tests that use only view models leave it empty.
     */
    @get:Rule val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val stub = BackendStub.start(0)
    /**
     * In-memory and open to main-thread queries, so observeUserInfo can be read with runBlocking
     * on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * This one file backs TokenStore, every SessionPreferences built here, and the direct reads of
     * jwt_token and token_expiration in the tests.
     */
    private val prefs = context.getSharedPreferences("omrg_secure_prefs", Context.MODE_PRIVATE)
    private val tokenStore = TokenStore(prefs)
    private val repository: AuthRepository

    init {
        // Set before any view model or client is built; the trailing slash is trimmed from the
        // stub's base URL first.
        System.setProperty("omrg.server", stub.baseUrl().trimEnd('/'))
        // The interceptor reads and rewrites the same tokenStore that the repository fills at
        // login, so calls through api carry the token from a login in the same test.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokenStore)).build()
        val api = Retrofit.Builder().baseUrl(stub.restBaseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi::class.java)
        repository = AuthRepository(api, tokenStore, SessionPreferences(prefs), db.userInfoDao(), Gson())
    }

    // The database stays open: view models still observe it, and a query running when it closed would fail later tests.
    @After
    fun tearDown() = stub.stop()

    /**
     * Polls read until the until check accepts the value or timeoutMs passes, idling the main
     * looper each round so that work the view models posted there runs. On timeout it returns the
     * last value instead of throwing, so the caller's assertion reports what was actually there.
     * The 20 ms sleep gives background network calls time between rounds.
     */
    private fun <T> await(timeoutMs: Long = 10_000, read: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val v = read()
            if (until(v) || System.currentTimeMillis() > end) return v
            Thread.sleep(20)
        }
    }

    /**
     * Each call builds a fresh LoginViewModel over the shared repository and preferences, so a
     * second one sees the stored state the first left behind.
     */
    private fun loginVm() = LoginViewModel(repository, SessionPreferences(prefs))

    @Test
    fun loginSavesTokenAndUserThenLogoutClearsThem() {
        val vm = loginVm()
        assertFalse(vm.loginUiState.value.isLoggedIn)
        // LoginAction is built and then invoked. runBlocking returns only after the login has
        // finished, so the state is checked straight after.
        runBlocking { LoginAction(vm, "13800138001", "referee123", true)() }
        assertTrue(vm.loginUiState.value.isLoggedIn)
        assertTrue(tokenStore.isTokenValid())
        // The user reaches userUiState through an observed flow after the login result, so it is
        // awaited rather than read at once.
        assertEquals("张裁判", await(read = { vm.userUiState.value.user?.name }) { it != null })
        runBlocking { LogoutAction(vm)() }
        assertFalse(vm.loginUiState.value.isLoggedIn)
        assertNull(prefs.getString("jwt_token", null))
        // Logout also deletes the local user, so the first value of the observed flow is null.
        assertNull(runBlocking { repository.observeUserInfo().first() })
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val vm = loginVm()
        runBlocking { LoginAction(vm, "13800138001", "nope", false)() }
        assertFalse(vm.loginUiState.value.isLoggedIn)
        // A failed login keeps the server's error code and stores no token.
        assertEquals("AUTH_004", vm.loginUiState.value.errorCode)
        assertNull(prefs.getString("jwt_token", null))
    }

    @Test
    fun registerWithCaptchaAndSmsCodeLogsIn() {
        val vm = AuthViewModel(repository)
        // The view model loads a captcha when it is created; an empty captchaId means it has not
        // arrived yet.
        val captcha = await(read = { vm.uiState.value.captchaState }) { it.captchaId.isNotEmpty() }
        assertTrue(captcha.imageBase64.isNotEmpty())
        // The stub reports the code it put in that captcha, so the SMS request passes the captcha
        // check.
        vm.sendSmsCode("13900001111", captcha.captchaId, stub.lastCaptchaCode(captcha.captchaId))
        // A positive countdown is the sign that the SMS was accepted.
        await(read = { vm.uiState.value }) { it.smsCountdown > 0 }
        // a fresh captcha replaces the used one
        await(read = { vm.uiState.value.captchaState.captchaId }) { it != captcha.captchaId && it.isNotEmpty() }
        // The SMS code is read back from the stub for the same phone it was sent to.
        vm.register("新用户", "13900001111", "secret1", stub.lastSmsCode("13900001111"))
        // Waits for either outcome, so a failure shows up as a non-null error instead of a
        // timeout.
        val state = await(read = { vm.uiState.value }) { it.isSuccess || it.error != null }
        assertNull(state.error)
        assertTrue(state.isSuccess)
        assertTrue(tokenStore.isTokenValid())
        assertEquals("新用户", runBlocking { repository.observeUserInfo().first() }?.name)
    }

    @Test
    fun wrongCaptchaFailsAndReloadsCaptcha() {
        val vm = AuthViewModel(repository)
        val captcha = await(read = { vm.uiState.value.captchaState }) { it.captchaId.isNotEmpty() }
        // zzzz is the wrong answer here. The wait needs both the error and a different captchaId,
        // since the failure also reloads the captcha.
        vm.sendSmsCode("13900001112", captcha.captchaId, "zzzz")
        val state = await(read = { vm.uiState.value }) { it.smsError != null && it.captchaState.captchaId != captcha.captchaId }
        assertEquals("图形验证码错误", state.smsError)
        assertEquals(0, state.smsCountdown)
    }

    @Test
    fun resetPasswordBySmsCode() {
        val vm = ResetPasswordViewModel(repository)
        // Sending the reset code must leave no error before the code is read back from the stub.
        runBlocking { SendResetCodeAction(vm, "13800138002")() }
        assertNull(vm.uiState.value.error)
        runBlocking { ResetPasswordCoroutine(vm, "13800138002", stub.lastSmsCode("13800138002"), "newpass1") }
        assertTrue(vm.uiState.value.isSuccess)
        val login = loginVm()
        // A login with the new password proves the reset reached the server.
        runBlocking { LoginAction(login, "13800138002", "newpass1", false)() }
        assertTrue(login.loginUiState.value.isLoggedIn)
    }

    @Test
    fun completeProfileSendsNameAndPhone() {
        val vm = loginVm()
        runBlocking { LoginAction(vm, "13800138003", "checkin123", false)() }
        // The name is sent with a null phone, and the stored user keeps the phone it logged in
        // with.
        runBlocking { CompleteProfileCoroutine(vm, "王小检", null) }
        assertTrue(vm.loginUiState.value.isLoggedIn)
        assertNull(vm.loginUiState.value.error)
        val user = runBlocking { repository.observeUserInfo().first() }
        assertEquals("王小检", user?.name)
        assertEquals("13800138003", user?.phone)
    }

    @Test
    fun interceptorRefreshesTokenAndPasses401WhenRefreshFails() {
        val vm = loginVm()
        runBlocking { LoginAction(vm, "13800138001", "referee123", false)() }
        // The token from the login, compared after each call below.
        val before = prefs.getString("jwt_token", null)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokenStore)).build()
        // Tokens of the stub live 7 days: no refresh ahead of time, the request carries the token.
        client.newCall(Request.Builder().url(stub.restBaseUrl() + "auth/unified/me").build()).execute().use {
            assertEquals(200, it.code)
        }
        // An unchanged token shows that no refresh happened.
        assertEquals(before, prefs.getString("jwt_token", null))
        // A token expiring within a day is refreshed before the request.
        prefs.edit().putLong("token_expiration", System.currentTimeMillis() + 60_000).commit()
        // The commit above is synchronous, so this call already sees an expiry one minute (60 000
        // ms) away.
        client.newCall(Request.Builder().url(stub.restBaseUrl() + "auth/unified/me").build()).execute().use {
            assertEquals(200, it.code)
        }
        // A different stored token shows that the refresh replaced it.
        assertNotEquals(before, prefs.getString("jwt_token", null))
        // Sessions revoked: refresh fails, the caller gets the readable 401 and the token is cleared.
        stub.expireTokens()
        client.newCall(Request.Builder().url(stub.restBaseUrl() + "auth/unified/me").build()).execute().use {
            assertEquals(401, it.code)
            // The 401 reaches the caller with its body intact, not emptied.
            assertTrue(it.body!!.string().isNotEmpty())
        }
        // The failed refresh also clears the stored token.
        assertNull(prefs.getString("jwt_token", null))
    }

    /**
     * Finds a text field by its label; onNode needs the label plus set-text match to be unique.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())
    /**
     * Finds a button the same way, so a label shared with a field or with plain text is told apart
     * by the click action.
     */
    private fun button(label: String) = compose.onNode(hasText(label) and hasClickAction())
    // Screen state changes recompose only when the rule runs its frames.
    private fun shown(text: String) = onScreen { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * waitForIdle inside read makes the rule run frames before each check. The result is false if
     * the check never held within await's timeout, which assertTrue then reports.
     */
    private fun onScreen(check: () -> Boolean) = await(read = { compose.waitForIdle(); check() }) { it }

    @Test
    fun loginScreenFlagsEmptyFieldsThenLogsIn() {
        var home = false
        // Only the first callback is recorded; the test expects the screen to call it once the
        // login succeeds.
        compose.setContent { LoginScreen({ home = true }, {}, {}, {}, {}, {}, loginVm()) }
        // Clicking with both fields empty must show both required-field messages at once.
        button("登录").performClick()
        assertTrue(shown("请输入手机号"))
        assertTrue(shown("请输入密码"))
        field("手机号").performTextInput("13800138001")
        field("密码").performTextInput("referee123")
        button("登录").performClick()
        assertTrue(onScreen { home })
    }

    @Test
    fun registerScreenChecksFieldsSendsSmsAndRegisters() {
        var registered = false
        val vm = AuthViewModel(repository)
        compose.setContent { RegisterScreen({ registered = true }, {}, vm) }
        val captchaId = await(read = { vm.uiState.value.captchaState.captchaId }) { it.isNotEmpty() }
        field("姓名").performTextInput("界面用户")
        // Seven digits is too short and shows the 11-digit message. The next input appends 2222,
        // giving 13900002222, the number whose SMS code is read back below.
        field("手机号").performTextInput("1390000")
        assertTrue(shown("手机号必须是11位"))
        field("手机号").performTextInput("2222")
        // The captcha loaded on creation is answered with the code the stub issued for that id.
        field("图形验证码").performTextInput(stub.lastCaptchaCode(captchaId))
        button("获取验证码").performScrollTo().performClick()
        await(read = { vm.uiState.value.smsCountdown }) { it > 0 }
        // From 12a only 12 is kept, two digits, so the 6-digit message shows. Register stays
        // disabled until the field is cleared and the real code is typed.
        field("短信验证码").performScrollTo().performTextInput("12a")
        assertTrue(shown("验证码必须是6位"))
        field("密码").performScrollTo().performTextInput("secret1")
        field("确认密码").performScrollTo().performTextInput("secret1")
        button("注册").performScrollTo().assertIsNotEnabled()
        field("短信验证码").performTextClearance()
        field("短信验证码").performTextInput(stub.lastSmsCode("13900002222"))
        button("注册").performScrollTo().assertIsEnabled().performClick()
        assertTrue(onScreen { registered })
        assertEquals("界面用户", runBlocking { repository.observeUserInfo().first() }?.name)
    }

    @Test
    fun loginPhoneKeepsItsDigitsAndDoneOnThePasswordClearsFocus() {
        compose.setContent { LoginScreen({}, {}, {}, {}, {}, {}, loginVm()) }
        // The letter is dropped as it is typed: 138a0013800 becomes 1380013800, ten digits, since
        // nothing takes its place.
        field("手机号").performTextInput("138a0013800")
        field("手机号").assert(hasText("1380013800"))
        field("密码").performTextInput("referee123")
        // Typing into the field focuses it; the IME action on the password field then takes the
        // focus away.
        field("密码").assertIsFocused()
        field("密码").performImeAction()
        field("密码").assertIsNotFocused()
    }

    @Test
    fun registerFieldsLimitTheNameUppercaseTheCaptchaAndKeepCodeDigits() {
        compose.setContent { RegisterScreen({}, {}, AuthViewModel(repository)) }
        // Twenty characters fill the name; the extra one typed next is rejected, so the name stays
        // at twenty.
        field("姓名").performTextInput("名".repeat(20))
        field("姓名").performTextInput("多")
        field("姓名").assert(hasText("名".repeat(20)))
        field("图形验证码").performTextInput("ab1")
        // Captcha letters are uppercased as they are typed.
        field("图形验证码").assert(hasText("AB1"))
        field("短信验证码").performScrollTo().performTextInput("12a")
        // Non-digits are dropped from the SMS code.
        field("短信验证码").assert(hasText("12"))
    }
}
