/*
 * Builds a role selection bar as a padded column: a role summary line, an optional event selector
 * row and an animated role picker. It takes an already loaded UserRoleContext.Success together
 * with the current ActiveRoleSelection. User choices go back through the onEventSelect and
 * onRoleClick callbacks, and the bar changes no state itself. The two Boolean flags decide which
 * of the lower sections appear.
 */
package ui.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.omrg.data.model.ActiveRoleSelection
import com.example.omrg.data.model.SelectedRoleType
import com.example.omrg.data.model.UserRoleContext

/**
 * 角色选择栏
 */
class RoleSelectorBar(
    private val roleContext: UserRoleContext.Success,
    private val showEventSelector: Boolean,
    private val selection: ActiveRoleSelection,
    private val onEventSelect: (String) -> Unit,
    private val showRoleSelector: Boolean,
    private val onRoleClick: (SelectedRoleType) -> Unit
) {

    /**
     * The summary text comes from roleSummary.getDescription(). The event row reads activeEvents
     * and selectedEventId, and the role content reads the whole selection, so what each section
     * marks as chosen follows the selection passed to the constructor.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 角色摘要
            Text(
                roleContext.roleSummary.getDescription(),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // This 8 dp gap is always emitted, even when both flags are false and only the summary
            // is visible.
            Spacer(Modifier.height(8.dp))

            // 赛事选择器
            if (showEventSelector) {
                // Composed only while showEventSelector is true. It appears and disappears with no
                // animation, unlike the role content below.
                RoleSelectorComponents.eventSelectorRow(
                    activeEvents = roleContext.activeEvents,
                    selectedEventId = selection.selectedEventId,
                    onEventSelect = onEventSelect
                )
            }

            // 角色选择
            AnimatedVisibility(
                visible = showRoleSelector,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // Controlled by showRoleSelector, independent of showEventSelector. So the role
                // content can show while the event row is hidden, and the other way round.
                RoleSelectorContent(
                    selection = selection,
                    onRoleClick = onRoleClick
                )
            }
        }
    }
}
