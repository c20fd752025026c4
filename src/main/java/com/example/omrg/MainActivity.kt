package com.example.omrg

import A.a_2
import A.f_2
import A.g_2

import app.di.GeneratedActivityBase
import app.cache.SessionStore
import app.navigation.TabPreferenceStore
import app.home.SportChipContent
import app.util.CursorUtil

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.J_2

import b.E_2
import b.F_2
import b.n
import b.p_2
import b.q_2
import b.r

import app.ui.host.e_2

import com.example.omrg.data.sync.SyncManagerInterface

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : GeneratedActivityBase() {

    @Inject
    lateinit var appState: TabPreferenceStore

    @Inject
    lateinit var sessionManager: SessionStore

    @Inject
    lateinit var syncManager: SyncManagerInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        // 启动页
        (if (Build.VERSION.SDK_INT >= 31) f_2(this) else g_2(this)).apply {
            e()
            j(a_2(18))
        }
        super.onCreate(savedInstanceState)

        // Started here and stopped in onDestroy, so keep the two calls paired.
        syncManager.startNetworkObserver()

        // 边到边显示
        val detectDarkMode = E_2.c
        val lightStyle = F_2(0, 0, detectDarkMode)
        val darkStyle = F_2(n.a, n.b, detectDarkMode)

        val decorView = window.decorView
        val navBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean

        // Picks the implementation by API level: 30 and above, then 29, then a fallback for older
        // versions.
        val systemBarImpl: p_2 = if (Build.VERSION.SDK_INT >= 30) {
            r()
        } else if (Build.VERSION.SDK_INT >= 29) {
            q_2()
        } else {
            p_2()
        }
        systemBarImpl.a(lightStyle, darkStyle, window, decorView, navBarIsDark, statusBarIsDark)
        systemBarImpl.b(window)

        // 设置 Compose 内容，复用已有的 ComposeView
        val content = composableLambdaInstance(656198526, true, SportChipContent(this, 3)) as @Composable () -> Unit
        // If the first child of the content root is already a ComposeView, its content is replaced
        // and no second view is added.
        val root = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val advanced = root as? ComposeView
        if (advanced != null) {
            advanced.setParentCompositionContext(null)
            advanced.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView = window.decorView
            // Each owner is set only when none is found on the decor view, so existing owners stay
            // in place. All three are set before setContentView attaches the ComposeView.
            if (J_2.f(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this)
            }
            if (J_2.g(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (CursorUtil.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            setContentView(composeView, e_2.a)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        syncManager.stopNetworkObserver()
    }
}
