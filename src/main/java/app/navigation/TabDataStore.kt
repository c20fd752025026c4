/*
 * Context extension that gives a single preferences DataStore per process, backed by the
 * "tab_preferences" file.
 */
package app.navigation

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.tabDataStore: DataStore<Preferences> by preferencesDataStore(name = "tab_preferences")
