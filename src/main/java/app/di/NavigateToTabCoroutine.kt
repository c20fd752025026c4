package app.di

import androidx.datastore.preferences.core.edit
import app.navigation.NavItem
import app.navigation.TabPreferenceStore.Companion.selectedTabKey
import app.navigation.tabDataStore
import com.example.omrg.MainActivity

/**
 * Persists the selected tab index, clamped to 0..4.
 * Launched by RoleNavigationAction when a bottom nav item leads directly
 * to its route.
 */
suspend fun navigateToTab(
    activity: MainActivity,
    item: NavItem,
) {
    // Keeps the stored value in 0..4; for example, 7 is saved as 4 and -1 as 0.
    val tabIndex = item.tabIndex.coerceIn(0, 4)
    // This write runs after navigation has already happened, so a failed write leaves the screen
    // where it is.
    activity.tabPreferenceStore.context.tabDataStore.edit { preferences ->
        preferences[selectedTabKey] = tabIndex
    }
}
