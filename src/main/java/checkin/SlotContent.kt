/*
 * Fills a row slot in one of two ways chosen by kind: a fixed label when either observed state
 * holds a value, or a reminder card. The constructor takes Any, so each branch casts its arguments
 * to the types it needs.
 */
package checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ui.home.components.SmartReminder
import ui.home.components.reminderItem

class SlotContent(
    private val kind: Int,
    private val snapshot: Any,
    private val reminderProvider: Any,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // 0: filter badge text, otherwise the swipeable reminder card
        when (kind) {
            0 -> {
                val counts = (snapshot as State<*>).value as Int?
                if (counts != null || ((reminderProvider as State<*>).value as String?) != null) {
                    Text(
                        text = "筛选条件",
                    )
                }
            }
            else -> {
                reminderItem(
                    reminder = snapshot as SmartReminder,
                    onClick = {},
                    onDismiss = reminderProvider as () -> Unit,
                )
            }
        }
    }
}
