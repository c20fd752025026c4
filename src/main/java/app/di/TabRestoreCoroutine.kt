package app.di

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import app.navigation.NavItem
import com.example.omrg.MainActivity

/**
 * Restores the previously selected tab on launch when the user
 * is authenticated. Navigates to the saved tab unless the saved index is 2.
 * No-op if not logged in or the tab was already restored.
 */
suspend fun restoreTab(
    isLoggedIn: Boolean,
    activity: MainActivity,
    navController: NavHostController,
    persistedTab: MutableIntState,
) {
    // -1 marks "not restored yet", so a relaunch on recomposition or a login change restores at
    // most once.
    if (!isLoggedIn || persistedTab.intValue != -1) return
    val savedTab = activity.tabPreferenceStore.getSelectedTabIndex()
    // Recorded before navigating, so any saved index, including 2, counts as restored.
    persistedTab.intValue = savedTab
    if (savedTab != NavItem.HOME.tabIndex) {
        // An index that matches no NavItem falls back to HOME.
        val savedNavRoute = NavItem.entries.firstOrNull { it.tabIndex == savedTab } ?: NavItem.HOME
        navController.navigate(savedNavRoute.route) { launchSingleTop = true }
    }
}
