/*
 * Adds one menu row that shows a fixed version subtitle; tapping it writes the value 23 into the
 * caller's updateState instead of calling back.
 */
package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.ProfileMenuUpdateItem(updateState: MutableState<Int>) {
    ProfileMenuItem(
        Icons.Default.Update,
        "检查更新",
        "当前版本 1.0.0"
    ) { updateState.value = 23 }
}
