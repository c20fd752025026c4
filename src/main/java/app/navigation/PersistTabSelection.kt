package app.navigation

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the selected tab and marks the tab selection as persisted. */
suspend fun persistTabSelection(prefs: MutablePreferences, selectedTab: Int) {
    prefs[TabPreferenceStore.selectedTabKey] = selectedTab
    // The flag is written as 1 next to the index, but getSelectedTabIndex reads only the index.
    prefs[TabPreferenceStore.hasPersistedTabKey] = 1
}
