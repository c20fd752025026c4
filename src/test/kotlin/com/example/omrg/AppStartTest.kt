package com.example.omrg

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.datastore.preferences.core.edit
import app.cache.TokenStore
import app.navigation.tabDataStore
import app.di.SingletonComponentImpl
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.login

/** The app from its manifest: OMRGApplication, MainActivity and the nav graph, against the stand-in. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    companion object {
        private val stub: BackendStub = BackendStub.start(0)
    }

    private fun tokenStore(): TokenStore {
        val app = ApplicationProvider.getApplicationContext<OMRGApplication>()
        val component = (app as GeneratedComponentManagerHolder).generatedComponent() as SingletonComponentImpl
        return component.provideSessionStoreProvider.get() as TokenStore
    }

    // Points the app at this class's stand-in before the activity starts (other tests point it elsewhere).
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() {
            System.setProperty("omrg.server", stub.baseUrl().trimEnd('/'))
            AndroidKeyStoreStandIn.install()
            // The tab store is one DataStore per process: forget a tab that another test saved.
            runBlocking { ApplicationProvider.getApplicationContext<OMRGApplication>().tabDataStore.edit { it.clear() } }
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun pastSplash() {
        rule.mainClock.advanceTimeBy(3_500)
        rule.waitForIdle()
    }


    @Test
    fun startsAtLoginAndEachTabOpensItsScreenAfterLogin() {
        pastSplash()
        rule.waitForText("立即注册")
        rule.onNodeWithText("手机号").performTextInput("13800138004")
        rule.onNodeWithText("密码").performTextInput("multi123")
        rule.onAllNodesWithText("登录")[1].performClick()
        rule.waitForText("首页")
        assertTrue(tokenStore().isTokenValid())
        rule.waitForText("校园综合运动会") // the role context has loaded: referee in one event, leader in another
        rule.onNodeWithContentDescription("referee", useUnmergedTree = true).performClick()
        rule.waitForText("我的比赛")
        rule.onNodeWithContentDescription("leader", useUnmergedTree = true).performClick()
        rule.waitForText("我的团体赛")
        rule.onNodeWithContentDescription("profile", useUnmergedTree = true).performClick()
        rule.waitForText("个人中心")
        // no check-in role: the tab opens its apply screen
        rule.onNodeWithContentDescription("checkin", useUnmergedTree = true).performClick()
        rule.waitForText("申请成为检录员")
    }
}

/** A saved valid token starts the app at home, and the last tab comes back after a restart. */
@RunWith(AndroidJUnit4::class)
class AppRestartTest {
    @get:Rule
    val rule = createEmptyComposeRule()


    @Test
    fun savedTokenOpensHomeAndTheSavedTabIsRestored() {
        val stub = BackendStub.start(0)
        try {
            System.setProperty("omrg.server", stub.baseUrl().trimEnd('/'))
            AndroidKeyStoreStandIn.install()
            val app = ApplicationProvider.getApplicationContext<OMRGApplication>()
            val component = (app as GeneratedComponentManagerHolder).generatedComponent() as SingletonComponentImpl
            (component.provideSessionStoreProvider.get() as TokenStore).saveToken(stub.login("13800138002", "leader123"))

            val first = ActivityScenario.launch(MainActivity::class.java)
            rule.mainClock.advanceTimeBy(3_500)
            rule.waitForText("首页")
            assertTrue(rule.onAllNodesWithText("立即注册").fetchSemanticsNodes().isEmpty())
            rule.onNodeWithContentDescription("profile", useUnmergedTree = true).performClick()
            rule.waitForText("个人中心")
            first.close()

            ActivityScenario.launch(MainActivity::class.java)
            rule.mainClock.advanceTimeBy(3_500)
            rule.waitForText("个人中心")
        } finally {
            stub.stop()
        }
    }
}

// The view models' coroutines resume on the main looper, which is idled while waiting.
private fun ComposeTestRule.waitForText(text: String) {
    val end = System.currentTimeMillis() + 15_000
    while (onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $text" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
