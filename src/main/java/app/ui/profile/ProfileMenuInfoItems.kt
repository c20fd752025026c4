/*
 * Adds two profile menu rows with a divider between them; tapping one passes the fixed code 15 or
 * 16 to the caller's actions callback.
 */
package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.ProfileMenuInfoItems(actions: (Int) -> Unit) {
    ProfileMenuItem(Icons.Default.Description, "用户协议") { actions(15) }
    ProfileMenuDivider()
    ProfileMenuItem(Icons.Default.Info, "隐私政策") { actions(16) }
}
