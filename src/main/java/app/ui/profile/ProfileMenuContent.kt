package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable

/**
 * Password and phone number entries of the profile menu group
 */
@Composable
fun ColumnScope.ProfileMenuContent(actions: (Int) -> Unit) {
    // Modify Password
    ProfileMenuItem(
        icon = Icons.Default.Lock,
        title = "修改密码",
        onClick = { actions.invoke(11) }
    )

    // The divider sits only between the two entries. The password entry passes 11 and the phone
    // entry 12 to actions, so handlers tell them apart by that code.
    ProfileMenuDivider()

    // Modify Phone
    ProfileMenuItem(
        icon = Icons.Default.Phone,
        title = "修改手机号",
        onClick = { actions.invoke(12) }
    )
}
