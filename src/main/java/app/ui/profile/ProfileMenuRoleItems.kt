/*
 * Adds two profile menu rows with a divider between them; tapping one passes the fixed code 13 or
 * 14 to the caller's actions callback.
 */
package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Sports
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.ProfileMenuRoleItems(actions: (Int) -> Unit) {
    ProfileMenuItem(Icons.Default.Sports, "申请成为裁判") { actions(13) }
    ProfileMenuDivider()
    ProfileMenuItem(Icons.Default.Groups, "申请成为领队") { actions(14) }
}
