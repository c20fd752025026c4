/*
 * Runs the whole app from its manifest through Phone, against one BackendStub shared by the class.
 * The login, tab navigation, quick actions, profile completion and offline lineup sync are all
 * checked through visible text. An order-0 rule sets the server property, key store, internet and
 * a cleared tab store before Phone starts MainActivity. AppRestartTest starts the app twice over a
 * token saved in advance. tokenStore reaches the app's own session store through its generated
 * Hilt component.
 */
package com.example.omrg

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
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.login

/** The app from its manifest: OMRGApplication, MainActivity and the nav graph, against the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE_SCREEN)
class AppStartTest {
    companion object {
        /**
         * A companion object holds the stub, so it starts once and every test in the class logs in
         * against the same backend state.
         */
        private val stub: BackendStub = BackendStub.start(0)
    }

    // Points the app at this class's stand-in and sets the host up as a phone before the activity
    // starts (other tests point it elsewhere).
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() {
            System.setProperty("omrg.server", stub.baseUrl().trimEnd('/'))
            AndroidKeyStoreStandIn.install()
            setInternet(true)
            // The tab store is one DataStore per process: forget a tab that another test saved.
            runBlocking { ApplicationProvider.getApplicationContext<OMRGApplication>().tabDataStore.edit { it.clear() } }
        }
    }

    @get:Rule(order = 1)
    val phone = Phone()

    /**
     * It waits for the login screen's text before typing, and index 1 picks the second node
     * showing the button text.
     */
    private fun logIn(phoneNumber: String, password: String) {
        phone.waitFor("立即注册")
        phone.type("手机号", phoneNumber)
        phone.type("密码", password)
        phone.click("登录", 1)
    }

    @Test
    fun startsAtLoginAndEachTabOpensItsScreenAfterLogin() {
        phone.start()
        logIn("13800138004", "multi123")
        phone.waitFor("首页")
        // A valid token in the app's own store shows that login went through the real session
        // path, not only that the screen changed.
        assertTrue(tokenStore().isTokenValid())
        phone.waitFor("校园综合运动会") // the role context has loaded: referee in one event, leader in another
        phone.waitFor("出场顺序")
        phone.clickDescribed("referee")
        phone.waitFor("我的比赛")
        phone.clickDescribed("leader")
        phone.waitFor("我的团体赛")
        phone.clickDescribed("profile")
        phone.waitFor("个人中心")
        // no check-in role: the tab opens its apply screen
        phone.clickDescribed("checkin")
        phone.waitFor("申请成为检录员")
    }

    @Test
    fun homeQuickActionsOpenTheSectionTheirRouteBelongsTo() {
        phone.start()
        logIn("13800138004", "multi123")
        phone.waitFor("出场顺序")
        phone.click("赛程") // a route of no section: home stays
        phone.click("出场顺序")
        phone.waitFor("我的团体赛")
        phone.clickDescribed("home")
        phone.waitFor("记分")
        phone.click("记分")
        phone.waitFor("张莉  VS  金燕") // the referee's match list
    }

    @Test
    fun aUserWithoutANameCompletesTheProfileFirstThenAppliesForARole() {
        phone.start()
        logIn("13800138006", "newbie123")
        phone.waitFor("完善信息")
        phone.type("姓名", "周新")
        phone.click("提交")
        phone.waitFor("欢迎, 周新")
        phone.click("申请领队")
        phone.waitFor("申请成为领队")
    }

    @Test
    fun profileShowsTheEventRoles() {
        phone.start()
        logIn("13800138004", "multi123")
        phone.waitFor("校园综合运动会")
        phone.clickDescribed("profile")
        phone.waitFor("赛事角色")
    }

    @Test
    fun offlineHomeAndALineupSentOnceTheNetworkReturns() {
        phone.start()
        logIn("13800138002", "leader123")
        phone.waitFor("网络已连接")
        phone.clickDescribed("leader")
        phone.click("研发部 vs 市场部")
        // The editor is ready when all five position slots show their add button.
        phone.await("the editor") { phone.texts().count { it == "添加运动" } == 5 }
        // positions 1..5 take 1, 1, 2, 1 and 1 of the team's five athletes
        listOf(listOf(0), listOf(1), listOf(2, 3), listOf(4), listOf(0)).forEachIndexed { position, athletes ->
            if (position == 4) phone.scrollDown()
            // The first four positions use their position as the index. For the fifth, after
            // scrolling, the last add button on screen is taken: with 5 visible that is index 4,
            // with 3 it is index 2.
            phone.click("添加运动", if (position == 4) phone.texts().count { it == "添加运动" } - 1 else position)
            athletes.forEach { phone.clickToggle(it) }
            phone.click("确定")
        }
        // The stub refuses connections while the network still reads online, so the submission is
        // queued locally and home shows one pending item.
        stub.setReachable(false)
        // The stub is shared by the class, so reachability is restored even when a wait inside
        // fails.
        try {
            phone.click("提交")
            phone.waitFor("我的团体赛")
            phone.clickDescribed("home")
            phone.waitFor("待同步 1")
            // Only then is internet taken away and the callbacks told, which moves home into its
            // offline state.
            switchNetwork(false)
            phone.waitFor("离线模式")
        } finally {
            stub.setReachable(true)
        }
        // Restoring internet notifies the registered callbacks. The test only waits for the
        // pending count to go, then checks the leader screen shows the lineup as submitted.
        switchNetwork(true)
        phone.waitFor("网络已连接")
        phone.await("the sync") { !phone.has("待同步 1") }
        phone.clickDescribed("leader")
        phone.waitFor("名单已提交")
    }
}

/** A saved valid token starts the app at home, and the last tab comes back after a restart. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = PHONE_SCREEN)
class AppRestartTest {
    @get:Rule
    val phone = Phone()

    @Test
    fun savedTokenOpensHomeAndTheSavedTabIsRestored() {
        // This test makes its own stub and stops it itself, since it doesn't use the class rule
        // that AppStartTest uses.
        val stub = BackendStub.start(0)
        try {
            System.setProperty("omrg.server", stub.baseUrl().trimEnd('/'))
            AndroidKeyStoreStandIn.install()
            setInternet(true)
            // The token is saved before the first launch, so the app opens at home and the login
            // screen's text never appears.
            tokenStore().saveToken(stub.login("13800138002", "leader123"))

            phone.start()
            phone.waitFor("首页")
            assertTrue(!phone.has("立即注册"))
            phone.clickDescribed("profile")
            phone.waitFor("个人中心")

            // The second start closes the first activity and launches again. Seeing the profile
            // screen shows the tab chosen before the restart came back.
            phone.start()
            phone.waitFor("个人中心")
        } finally {
            stub.stop()
        }
    }
}

/**
 * It casts the application's generated singleton component to its concrete class and takes the
 * session store from its provider. Tests then read and write through the app's own wiring rather
 * than a separately built store.
 */
fun tokenStore(): TokenStore {
    val app = ApplicationProvider.getApplicationContext<OMRGApplication>()
    val component = (app as GeneratedComponentManagerHolder).generatedComponent() as SingletonComponentImpl
    return component.provideSessionStoreProvider.get() as TokenStore
}
