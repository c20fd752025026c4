/*
 * Renders the profile screens and checks what they do when tapped, against a BackendStub and the
 * ProfileTestApp repository. The menu test logs in and composes profileScreen with recording
 * callbacks. It asserts the route each row reports, the version dialog, and that logout clears the
 * stored token. The countdown test stops the Compose clock to see the first second of the SMS
 * timer. The last test switches between the agreement and privacy screens with a state flag. Waits
 * idle Robolectric's main looper so that view-model work posted there runs.
 */
package app.ui.profile

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.cache.SessionPreferences
import app.ui.auth.LoginViewModel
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
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileScreensTest {
    @get:Rule
    val compose = createComposeRule()
    private val stub = BackendStub.start(0)
    private val app = ProfileTestApp(stub)

    @After
    fun stop() = stub.stop()

    /**
     * Logs in before composing so the screens find a logged-in user, and fails the test at once if
     * the login is refused.
     */
    private fun loggedIn() = assertTrue(runBlocking { app.repository.loginWithPassword("13800138004", "multi123") }.isSuccess)

    @Test
    fun menuCodesReachTheirRoutesAndLogoutGoesBack() {
        loggedIn()
        val routes = mutableListOf<String>()
        var backs = 0
        val loginVm = LoginViewModel(app.repository, SessionPreferences(app.prefs))
        compose.setContent { profileScreen(onLoggedOut = { backs++ }, onNavigate = { routes += it }, loginViewModel = loginVm) }
        // Each poll idles the main looper so the user load finishes; the phone can only be
        // asserted after it.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); loginVm.userUiState.value.user != null }
        compose.onNodeWithText("13800138004").assertExists()

        // Rows are tapped in this order and routes records them in order, so the list below must
        // match it exactly.
        for (title in listOf("修改密码", "修改手机号", "申请成为裁判", "申请成为领队", "用户协议", "隐私政策")) {
            compose.onNodeWithText(title).performScrollTo().performClick()
        }
        assertEquals(listOf("change_password", "change_phone", "referee_apply", "leader_apply", "user_agreement", "privacy_policy"), routes)

        // The update check shows a dialog with the current version, which its confirm button
        // dismisses.
        compose.onNodeWithText("检查更新").performScrollTo().performClick()
        compose.onNodeWithText("当前版本 1.0.0", substring = true).assertExists()
        compose.onNodeWithText("确定").performClick()

        compose.onNodeWithText("退出登录").performScrollTo().performClick()
        // Logout asks for confirmation; afterwards onLoggedOut must have run exactly once and the
        // token must be gone.
        compose.onNodeWithText("确定").performClick()
        compose.waitForIdle()
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); backs == 1 }
        assertNull(app.prefs.getString("jwt_token", null))
    }

    @Test
    fun sendCodeStartsTheSixtySecondCountdown() {
        loggedIn()
        val vm = ChangePasswordViewModel(app.repository)
        compose.setContent { ChangePasswordScreen(onBack = {}, onSuccess = {}, viewModel = vm) }
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); vm.uiStateFlow.value.userPhone != null }
        // With auto-advance off, time moves only when the test moves it, so the timer cannot tick
        // past 60 before the check.
        compose.mainClock.autoAdvance = false

        compose.onNodeWithText("获取验证码").performClick()
        // One frame lets the click recompose the button into its disabled 60s state.
        compose.mainClock.advanceTimeByFrame()

        compose.onNodeWithText("60s").assertIsNotEnabled()
        // runCatching turns a missing code into null, so this waits until the stub has received
        // the SMS request.
        compose.waitUntil(5_000) { runCatching { stub.lastSmsCode("13800138004") }.getOrNull() != null }
    }

    @Test
    fun userAgreementShowsItsEightSectionsAndThePolicyItsOwn() {
        val policy = mutableStateOf(false)
        // Flipping policy recomposes the content from the agreement to the privacy policy.
        compose.setContent { if (policy.value) PrivacyPolicyScreen(onBack = {}) else UserAgreementScreen(onBack = {}) }
        for (title in listOf("一、总则", "二、服务内容", "三、用户账号", "四、用户行为规范", "五、知识产权", "六、免责声明", "七、协议修改", "八、其他")) {
            compose.onNodeWithText(title).assertExists()
        }
        policy.value = true
        compose.onNodeWithText("一、我们收集的信息").assertExists()
    }
}
