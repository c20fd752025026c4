/*
 * Reads the first snapshot of the tab DataStore for the index that persistTabSelection writes
 * under selectedTabKey. When no index is stored, it falls back to the home tab's index.
 */
package app.navigation

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

class TabPreferenceStore(val context: Context) {

    companion object {
        val selectedTabKey = intPreferencesKey("selected_tab_index")
        val hasPersistedTabKey = intPreferencesKey("has_persisted_tab")
    }

    suspend fun getSelectedTabIndex(): Int {
        val prefs = context.tabDataStore.data.first()
        return prefs[selectedTabKey] ?: NavItem.HOME.tabIndex
    }
}
