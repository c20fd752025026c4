/*
 * Hosts the app's Compose UI. It starts the sync network observer once the activity is created and
 * shows a splash screen until injection has filled syncManager. It then installs
 * MainActivityContent either into a ComposeView already at the root of the content frame or into a
 * new one. The observer started in onCreate is stopped in onDestroy, so the two calls pair up over
 * the activity's life.
 */
package com.example.omrg

import app.di.GeneratedActivityBase
import app.cache.SessionStore
import app.navigation.TabPreferenceStore
import app.home.MainActivityContent

import android.os.Bundle
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

import com.example.omrg.data.sync.SyncManagerInterface

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : GeneratedActivityBase() {

    @Inject
    lateinit var tabPreferenceStore: TabPreferenceStore

    @Inject
    lateinit var sessionManager: SessionStore

    @Inject
    lateinit var syncManager: SyncManagerInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        // 启动页
        // Kept on screen until the activity's fields are injected.
        installSplashScreen().setKeepOnScreenCondition { !::syncManager.isInitialized }
        super.onCreate(savedInstanceState)

        // This is read only after super.onCreate; if the field is still unassigned here, the
        // lateinit access throws UninitializedPropertyAccessException.
        syncManager.startNetworkObserver()

        // 边到边显示
        enableEdgeToEdge()

        // 设置 Compose 内容，复用已有的 ComposeView
        val content = composableLambdaInstance(656198526, true, MainActivityContent(this, 3)) as @Composable () -> Unit
        // Takes the first child of the content frame; a missing or empty frame yields null, which
        // leads to building a new ComposeView.
        val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        val existingComposeView = root as? ComposeView
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView = window.decorView
            // ComposeView looks up these three owners in the view tree when it attaches, so each
            // one is set on the decor view only if none is found there already.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this)
            }
            // WRAP_CONTENT sizes the root ComposeView to its content rather than to the window.
            setContentView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        syncManager.stopNetworkObserver()
    }
}
